/*
 * Reads the fields of a parsed ad info object and turns them into display and behavior decisions:
 * material URLs and sizes, labels, feature switches, timings and formatted text. Most methods are
 * stateless reads. Material lookups go through getMaterialType, which folds the raw material type
 * into 0, 1, 2, 3 or 8. They also go through getPrimaryMaterialFeature (feature type 1) or
 * getVideoMaterialFeature (feature type 2), which return a fresh empty feature instead of null
 * when nothing matches. Times stored in seconds become milliseconds by multiplying by 1000L. The
 * only outside state read is the push-closed time in shared preferences, the clock, the device
 * orientation and services from ServiceProvider; no call order is required.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoPlayParams;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.interfaces.AdContextService;
import com.kwad.sdk.service.interfaces.AdSwitchService;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;
import com.m.codec.NativeStringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.builder.StringBuilderHelper;

import org.json.JSONObject;

/**
 * AdInfo类静态工具类
 */
public final class AdInfoHelper {

    /**
     * Returns the stored path as is; adInfo must be non-null or the field access throws
     * NullPointerException.
     */
    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static String getPlaceholderText() {
        return NativeStringDecoder.decode(new byte[]{}, 108);
    }

    /**
     * 返回创意id
     */
    public static long getCreativeId(@NonNull AdInfo adInfo) {
        // adBaseInfo must be non-null; the id is returned without any check or default.
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * 返回视频类素材的视频url
     */
    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        // Uses the first type-1 feature that has a non-empty URL. When there is none, the empty
        // fallback feature supplies its default materialUrl, so callers should not assume a usable
        // URL.
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.materialUrl;
    }

    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        // Only normalized material type 2 reads the duration from the first type-2 feature. Every
        // other type, including 3 (raw 5), reads it from the first type-1 feature.
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                getMaterialType(adInfo) == 2 ? getVideoMaterialFeature(adInfo) :
                        getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoDuration;
    }

    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        // The 1000L literal forces long arithmetic, so for example 15 seconds becomes 15000 ms
        // with no int overflow for large durations.
        return getVideoDurationSeconds(adInfo) * 1000L;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // Unlike the type-filtered lookups, this takes element 0 whatever its featureType.
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList =
                adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        }
        // A new empty object is returned on each call, so changes made to it are never stored back
        // into adInfo.
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static String getVideoFirstFrameUrl(@NonNull AdInfo adInfo) {
        final int materialType = getMaterialType(adInfo);
        // The cases fall through on purpose. Types 2 and 3 search type-2 features, then type-1,
        // then type-3. Type 1 searches type-1 then type-3. Type 8 searches only type-3. The first
        // feature with a non-empty firstFrame wins. For example, a type-2 ad whose only frame is
        // on a type-1 feature returns that frame. Any other type, or no match, gives "".
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2 &&
                            !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1 &&
                            !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3 &&
                            !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
        }
        return "";
    }

    /**
     * Only the exact value 1 counts as supported; 0 and any other number give false.
     */
    public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.videoHeight;
    }

    public static boolean isWebUriDirect(@NonNull AdInfo adInfo) {
        // True only when webUriSourceType equals 2; getWebUriSourceType below exposes the raw
        // value.
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * app 二次确认开关
     */
    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    /**
     * 返回滑动角度列表
     */
    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        // adMatrixInfo, adDataV2, dynamicAdStyleInfo and slideInfo must all be non-null. The angle
        // list itself may be null and is returned as stored.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    /**
     * H5 二次确认开关
     */
    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    public static boolean isVideoNotLandscape(@NonNull AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature =
                getPrimaryMaterialFeature(adInfo);

        // Equal sides count as not landscape, so 720 by 720 gives true. The empty fallback
        // feature, with zero sizes, also gives true.
        return videoMaterialFeature.videoWidth <= videoMaterialFeature.videoHeight;
    }

    /**
     * 返回视频类素材的封面url
     */
    @Deprecated
    public static String getVideoCoverUrl(@NonNull AdInfo adInfo) {
        // Uses the same fall-through order as getVideoFirstFrameUrl. Within type-2 features,
        // materialUrl is preferred over coverUrl, and the first type-2 feature with either one
        // non-empty is used. Type-1 and type-3 searches look only at coverUrl. No match or an
        // unknown type gives "".
        final int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        if (!TextUtils.isEmpty(materialFeature.materialUrl)) {
                            return materialFeature.materialUrl;
                        }
                        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
                            return materialFeature.coverUrl;
                        }
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1 &&
                            !TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3 &&
                            !TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
        }
        return "";
    }

    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        final int materialType = getMaterialType(adInfo);
        // Types 2 and 3 look for a type-2 feature with a non-empty blur URL. If none is found they
        // fall into case 1, which returns the first feature's blur URL unchecked, so the result
        // may be empty or null. Any other type gives "".
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2 &&
                            !TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                        return materialFeature.blurBackgroundUrl;
                    }
                }
            case 1:
                return getFirstFeatureOrEmpty(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * Reads the material width, not videoWidth, of the type-1 feature; getVideoPlayParams uses it
     * only when the video sizes are unusable.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                getPrimaryMaterialFeature(adInfo);
        return materialFeature.width;
    }

    /**
     * A null jump info is invalid, and all three of app id, origin id and jump URL must be
     * non-empty for true.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }

        return !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) && !TextUtils.isEmpty
                (smallAppJumpInfo.originId) && !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * 返回应用评分
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // appScore is kept in tenths of a star, so 45 gives 4.5. Zero or negative scores give 0
        // rather than a negative rating.
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0;
        }
        return appScore / 10f;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * Buckets the raw score into half-star levels with a floor of 3. Below 30 gives 3, 30 to 34
     * gives 3.5, 35 to 39 gives 4, 40 to 44 gives 4.5, and 45 or more gives 5. For example 42
     * gives 4.5, and a missing score of 0 still gives 3.
     */
    public static float getAppScoreLevel(@NonNull AdInfo adInfo) {
        float scoreLevel;
        float appScore = adInfo.adBaseInfo.appScore;
        if (appScore < 30) {
            scoreLevel = 3;
        } else if (appScore < 35) {
            scoreLevel = 3.5f;
        } else if (appScore < 40) {
            scoreLevel = 4.0f;
        } else if (appScore < 45) {
            scoreLevel = 4.5f;
        } else {
            scoreLevel = 5;
        }
        return scoreLevel;
    }

    public static String getAdSourceText(AdInfo adInfo) {
        // When the description counts as a null string for StringUtils, a decoded default text is
        // returned instead.
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return Base64DecryptKt.decode(new byte[]{}, 145);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * Null adInfo gets its own decoded default. A non-empty server description is returned as is.
     * Otherwise one of two decoded defaults is chosen by whether the operation type is download.
     */
    public static String getAdActionText(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return NativeStringDecoder.decode(new byte[]{}, 99);
        }

        String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (!TextUtils.isEmpty(adActionDescription)) {
            return adActionDescription;
        }

        if (isAdOperationDownload(adInfo)) {
            return NativeStringDecoder.decode(new byte[]{}, 33);
        } else {
            return NativeStringDecoder.decode(new byte[]{}, 135);
        }
    }

    public static boolean isAdOperationDownload(@NonNull AdInfo adInfo) {
        // Compares the normalized operation type, so only a raw value of exactly 1 means download.
        return getAdOperationType(adInfo) == 1;
    }

    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty interaction template id are required; the matrix,
        // adDataV2 and interact info objects must be non-null.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    /**
     * 两次转化组件展示间隔
     */
    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    /**
     * 单个用户每天最多展示转化组件的次数
     */
    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    /**
     * 转化组件出现的时间
     */
    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    /**
     * 完成转化发奖的时间
     */
    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    /**
     * <p>
     * 任务组件出现的时间
     *
     * @param adInfo Ad Info Obj
     * @return 展示时间
     */
    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    /**
     * <p>
     * 任务组件阈值时间
     *
     * @param adInfo Ad Info Obj
     * @return 阈值时间
     */
    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    /**
     * <p>
     * 任务类型
     *
     * @param adInfo Ad Info Obj
     * @return 任务类型
     */
    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * <p>
     * 是否有任务组件模板
     *
     * @param adInfo Ad Info Obj
     * @return templateId 是否非空
     */
    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * 是否显示标题栏文案
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // The compliance info null check comes first so the third condition never dereferences
        // null; downloadSafeInfo itself must be non-null. Only download ads with
        // titleBarTextSwitch equal to 1 return true.
        return adInfo.downloadSafeInfo.complianceInfo != null
                && isAdOperationDownload(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * Normalizes the operation type so callers only ever see 0, 1 or 2. For example a raw 5
     * becomes 0 and is treated as neither download nor the type-2 case.
     */
    public static int getAdOperationType(@NonNull AdInfo adInfo) {
        int adOperationType = adInfo.adBaseInfo.adOperationType;
        switch (adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * 返回 ecpm
     *
     * @param adInfo Ad Info Obj
     * @return ecpm
     */
    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * 获取带数据上下文环境的 H5Url
     */
    public static String getH5UrlWithContext(@NonNull AdInfo adInfo) {
        // The context may be null when no AdContextService is registered; it is then passed on to
        // UrlUtils.buildUrl as null.
        AdContextService adSetService = ServiceProvider.get(AdContextService.class);
        Context context = adSetService == null ? null : adSetService.getContext();
        // An empty H5 URL returns "" without calling buildUrl, so callers such as
        // isAdBrowseEnabled and shouldShowVideoAtH5Ad can test the result for emptiness.
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlUtils.buildUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    /**
     * 返回 H5 类型
     *
     * @param adInfo Ad Info Obj
     * @return h5Type
     */
    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Skips null entries and returns the first type-2 feature with a non-empty URL; the list
        // itself must be non-null.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        // When nothing matches, it logs a warning and returns a fresh empty feature, so callers
        // never get null but may get default field values.
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 152),
                NativeStringDecoder.decode(new byte[]{}, 161));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo adInfo) {
        // Same search as getVideoMaterialFeature but for feature type 1; most size and URL getters
        // in this class rely on it.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Log2.w(Base64DecryptKt.decode(new byte[]{}, 198),
                NativeStringDecoder.decode(new byte[]{}, 228));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isMaterialPortrait(AdInfo adInfo) {
        // A normalized type-1 material uses the type-1 feature; every other type uses the type-2
        // feature. It compares material height and width, not the video sizes, and equal sides
        // give false.
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = isVideoMaterialType(adInfo) ? getPrimaryMaterialFeature(adInfo) : getVideoMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstFeatureOrEmpty(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList =
                adInfo.adMaterialInfo.materialFeatureList;
        // Unlike getFirstMaterialFeature, a null first element is also replaced by a fresh empty
        // feature. The list must be non-null because size() is called directly.
        AdInfo.AdMaterialInfo.MaterialFeature material = materialFeatureList.size() > 0 ? materialFeatureList.get(0) : null;
        if (material == null) {
            material = new AdInfo.AdMaterialInfo.MaterialFeature();
        }

        return material;
    }

    public static boolean isPrimaryMaterialPortrait(AdInfo adInfo) {
        // Only strictly taller material counts as portrait; the empty fallback feature, if its
        // sizes are zero, gives false.
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    /**
     * Paired with getMaterialWidth as the fallback size in getVideoPlayParams.
     */
    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getPrimaryMaterialFeature(adInfo);
        return materialFeature.height;
    }

    public static long getPhotoId(@NonNull AdInfo adInfo) {
        // Comes from the type-1 feature, so an ad with no such feature gets the empty fallback
        // feature's photoId.
        return getPrimaryMaterialFeature(adInfo).photoId;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // A null adInfo or an empty label both give the same decoded default.
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return NativeStringDecoder.decode(new byte[]{}, 24);
        }
        return adInfo.adBaseInfo.openAppLabel;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Converts skip delay seconds to milliseconds in long arithmetic, for example 5 gives
        // 5000.
        return getSkipShowTime(adInfo) * 1000L;
    }

    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        // Same conversion for the reward time; isExtraClickRewardPending compares this with the
        // video duration in ms.
        return getRewardTime(adInfo) * 1000L;
    }

    /**
     * When adStyleConfInfo is missing it logs and returns 1, which isRewardSkipConfirmEnabled
     * treats as enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 105),
                NativeStringDecoder.decode(new byte[]{}, 67));
        return 1;
    }

    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // Both nativeAdInfo and shakeInfo are checked before reading the flag; if either is
        // missing it logs and shaking is off.
        if (adInfo.adStyleConfInfo.nativeAdInfo != null && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 4),
                NativeStringDecoder.decode(new byte[]{}, 42));
        return false;
    }

    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // Returns the configured acceleration when nativeAdInfo is present, otherwise logs and
        // returns 2.
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        Log2.w(Base64DecryptKt.decode(new byte[]{}, 206),
                Base64DecryptKt.decode(new byte[]{}, 132));
        return 2;
    }

    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        // Any non-zero switch value enables confirmation, including the default 1 returned when
        // style config is missing.
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * Seconds to milliseconds, for example 3 gives 3000. A missing style config logs and falls
     * back to 5000 ms.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 116),
                Base64DecryptKt.decode(new byte[]{}, 71));
        return 5000L;
    }

    /**
     * A missing style config gives 0 ms, meaning no extra delay before closing.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 64),
                Base64DecryptKt.decode(new byte[]{}, 135));
        return 0L;
    }

    public static int getH5ShowPageType(@NonNull AdInfo adInfo) {
        // adStyleConfInfo and adShowVideoH5Info must be non-null; this and the three H5 video
        // getters below read their fields with no default.
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    /**
     * H5 页面视频是否循环播放
     */
    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    /**
     * H5 页面视频是否静音播放
     */
    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    /**
     * H5 页面视频是否支持 click 事件
     */
    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Seconds to milliseconds, with 0 ms when style config is missing.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Log2.w(NativeStringDecoder.decode(new byte[]{}, 15),
                Base64DecryptKt.decode(new byte[]{}, 113));
        return 0L;
    }

    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        // Download ads never show the landing page, whatever the reward settings say.
        return !isAdOperationDownload(adInfo) && isLandingPageShowEnabled(adInfo);
    }

    public static boolean isLandingPageShowEnabled(@NonNull AdInfo adInfo) {
        // Needs showLandingPage equal to 1, no reward task whose type is 1, and no extra click
        // reward. For example a template with task type 1 blocks it, while a template with task
        // type 2 does not.
        return adInfo.adRewardInfo.showLandingPage == 1
                && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1)
                && !isExtraClickRewardEnabled(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    /**
     * Private source for getRealAppNameOrDefault, which adds the default.
     */
    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        // Null-safe: a missing adInfo or adBaseInfo gives null rather than an exception.
        if (adInfo != null && adInfo.adBaseInfo != null) {
            return adInfo.adBaseInfo.appPackageName;
        }

        return null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    @Nullable
    public static SpannableString buildFansCountSpannable(AdInfo adInfo, @ColorInt int spanColor) {
        // getFansCountText returns null for fewer than 200 fans, so the whole method returns null
        // then.
        String fansCountText = getFansCountText(adInfo);
        if (fansCountText != null) {
            // Inserts the count into a decoded pattern, then locates the count inside the result
            // so exactly those characters get colored.
            String fansCountDesc = String.format(Base64DecryptKt.decode(new byte[]{}, 33), fansCountText);
            int i = fansCountDesc.indexOf(fansCountText);
            // If the formatted text does not contain the count, no span can be placed and null is
            // returned.
            if (i >= 0) {
                SpannableString spannableString = new SpannableString(fansCountDesc);
                // SPAN_EXCLUSIVE_INCLUSIVE makes text typed right after the number take the same
                // color, but not text typed before it.
                spannableString.setSpan(new ForegroundColorSpan(spanColor), i, i + fansCountText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                return spannableString;
            }
        }
        return null;
    }

    public static boolean shouldShowVideoAtH5Ad(@NonNull AdInfo adInfo,
                                                boolean checkOperationType) {
        // When checkOperationType is false, download ads are not excluded. When it is true, a
        // download ad always gives false.
        boolean adOperationDownload = checkOperationType && isAdOperationDownload(adInfo);
        // Also needs showVideoAtH5 to be non-zero and a non-empty built H5 URL; mABParams must be
        // non-null.
        return !adOperationDownload
                && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
                && !StringUtils.isNullString(getH5UrlWithContext(adInfo));
    }

    public static int getAdStatusType(AdInfo adInfo) {
        return adInfo.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        // Null adInfo gives null, but adBaseInfo is assumed non-null; the download-safety getters
        // below follow the same pattern with downloadSafeInfo.
        return adInfo != null ? adInfo.adBaseInfo.corporationName : null;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.permissionInfo : null;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPermissionInfoUrl : null;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfo : null;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.introductionInfoUrl : null;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        return adInfo != null ? adInfo.downloadSafeInfo.appPrivacyUrl : null;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        return adInfo != null ? adInfo.adBaseInfo.appVersion : null;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null adInfo reports size 0 instead of throwing.
        return adInfo != null ? adInfo.adBaseInfo.packageSize : 0L;
    }

    public static boolean isPlayableAvailable(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            String playableUrl = adInfo.adConversionInfo.playableUrl;
            // A URL that is only whitespace counts as missing because it is trimmed before the
            // empty check; style info must also exist.
            boolean playableInfoEnabled = playableUrl != null
                    && adInfo.adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(playableUrl.trim());
            // Orientation is checked first, so an orientation mismatch gives false even when the
            // URL is valid.
            return isPlayablePortraitOrientation(adInfo) && playableInfoEnabled;
        }
        return false;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        // Null adInfo or missing conversion info gives 0 ms; the playable variant below behaves
        // the same.
        return (adInfo == null || adInfo.adConversionInfo == null) ? 0
                : adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return (adInfo == null || adInfo.adConversionInfo == null) ? 0
                : adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    public static boolean isPlayablePortraitOrientation(AdInfo adInfo) {
        // Chooses by the current device orientation. Playable orientation 0 fits both, 1 fits only
        // portrait and 2 fits only landscape. For example a landscape device with orientation 1
        // gives false.
        return OrientationUtils.isOrientationPortrait()
                ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        // Missing style info gives false, so isPlayablePortraitOrientation also gives false for
        // it.
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            int playableOrientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return playableOrientation == 0 || playableOrientation == 2;
        }
        return false;
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            final int playableOrientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return playableOrientation == 0 || playableOrientation == 1;
        }
        return false;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        // Null-safe read of the playable URL; unlike isPlayableAvailable it does not check for
        // blank text.
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableUrl;
        }

        return null;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrl;
        }

        return null;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrlInfo;
        }

        return null;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        // Gives serverExt when adInfo exists, otherwise null.
        return adInfo != null && adInfo.serverExt != null ? adInfo.serverExt : null;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null
                ? adInfo.adConversionInfo.adExt : null;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        // fullScreenVideoInfo must be non-null; the flag is read with no default.
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isBannerSoundOn(AdInfo adInfo) {
        // Sound is on only for videoSoundType 2; null info gives false.
        return adInfo != null && adInfo.adBannerInfo != null
                && adInfo.adBannerInfo.videoSoundType == 2;
    }

    public static boolean isBannerAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBannerInfo != null) {
            int autoPlayType = adInfo.adBannerInfo.videoAutoPlayType;
            // Types 0 and 1 both auto-play. Type 2 is reported by isBannerAutoPlayWifiOnly
            // instead, and any other value gives false.
            return autoPlayType == 1 || autoPlayType == 0;
        }

        return false;
    }

    public static boolean isBannerAutoPlayWifiOnly(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null
                && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedSoundOn(AdInfo adInfo) {

        // Feed sound uses the same type 2 as banner sound, unlike draw ads.
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoSoundType == 2;
    }

    @NonNull
    public static List<String> getMaterialUrlList(@NonNull AdInfo adInfo) {
        final List<String> list = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        // Types 2 and 3 collect every type-2 feature URL that is non-empty, in list order with
        // duplicates kept, then fall into the default return. Other types give an empty list.
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        list.add(feature.materialUrl);
                    }
                }
            default:
                return list;
        }
    }

    @NonNull
    public static String getFirstMaterialUrl(@NonNull AdInfo adInfo) {
        // Type-1 material returns the type-1 feature URL. Otherwise it returns the first collected
        // type-2 URL, or "" when there is none.
        if (isVideoMaterialType(adInfo)) {
            return getVideoUrl(adInfo);
        } else {
            final List<String> imageList = getMaterialUrlList(adInfo);
            if (imageList.size() > 0) {
                return imageList.get(0);
            }
        }
        return "";
    }

    public static boolean isVideoMaterialType(@NonNull AdInfo adInfo) {
        // Uses the normalized type, so a raw type of 5 is never counted as video here.
        return getMaterialType(adInfo) == 1;
    }

    public static boolean isVideoFeatureType(@NonNull AdInfo adInfo) {
        // True when a matching type-2 feature was found; the empty fallback feature decides the
        // answer when none was.
        final AdInfo.AdMaterialInfo.MaterialFeature videoMaterialFeature = getVideoMaterialFeature(adInfo);
        return videoMaterialFeature.featureType == 2;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Raw 5 is folded into 3, which the material switches treat like 2. Unknown values become
        // 0. For example raw 5 gives 3 and raw 4 gives 0.
        int materialType = adInfo.adMaterialInfo.materialType;
        switch (materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static long getUserId(AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static boolean isMaterialTypeVideo(AdInfo adInfo) {
        // Compares the raw type with no normalization; for raw 1 it agrees with
        // isVideoMaterialType.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeout(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isKeepPlayingSupported(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        try {
            // A null or malformed config string throws inside the JSONObject constructor and is
            // caught as false. An empty object also gives false.
            return new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0;
        } catch (Throwable ignore) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNodes(@NonNull AdInfo adInfo) {
        String videoPlayedNS = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> videoPlayedNodes = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNS)) {
            try {
                int palyedNode;
                // Splits on a decoded separator and keeps only positive numbers. A parse failure
                // stops the loop but keeps numbers already added. For example entries 5, x and 10
                // give only 5.
                for (String s : videoPlayedNS.split(Base64DecryptKt.decode(new byte[]{101, 103, 61, 61, 10}, 179))) {
                    palyedNode = Integer.parseInt(s);
                    if (palyedNode > 0) {
                        videoPlayedNodes.add(palyedNode);
                    }
                }
            } catch (Exception e) {
                Log2.printStackTrace(e);
            }
        }
        if (videoPlayedNodes.isEmpty()) {
            // When nothing positive was parsed, a single node at 3 is used so callers always get
            // at least one node.
            videoPlayedNodes.add(3);
        }
        return videoPlayedNodes;
    }

    @NonNull
    private static int[] parseDrawActionBarTimes(@NonNull AdInfo adInfo) {
        // Starts from three defaults of 3. An empty string or fewer than three parts keeps all
        // defaults.
        int[] times = new int[]{3, 3, 3};

        String timeStr = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(timeStr)) {
            return times;
        }

        try {
            String[] timeList = timeStr.split(NativeStringDecoder.decode(new byte[]{}, 245));
            if (timeList.length < 3) {
                return times;
            }

            // The values are parsed in order, so a failure on the second part keeps the first
            // parsed value and the defaults after it. Zero or negative values stay in the array;
            // the callers below replace them.
            times[0] = Integer.parseInt(timeList[0]);
            times[1] = Integer.parseInt(timeList[1]);
            times[2] = Integer.parseInt(timeList[2]);
        } catch (Exception e) {
            Log2.printStackTrace(e);
        }

        return times;
    }

    public static int getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = parseDrawActionBarTimes(adInfo);
        // A non-positive first value is replaced by 3.
        return times[0] > 0 ? times[0] : 3;
    }

    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] times = parseDrawActionBarTimes(adInfo);

        // The first time is the base delay plus the second value, or 3 when that is not positive.
        // Values 2, 4 and 5 give 6 here, and 2 plus 4 is 6. Parsing runs again inside each call.
        int addTime1 = times[1] > 0 ? times[1] : 3;
        return getDrawActionBarTimes(adInfo) + addTime1;
    }

    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] times = parseDrawActionBarTimes(adInfo);

        int addTime2 = times[2] > 0 ? times[2] : 3;
        // Adds the third value, or 3, to the first time. Values 2, 4 and 5 give 11. Values 0, -1
        // and 0 give 3, 6 and 9 across the three getters.
        return getDrawActionBarFirstTime(adInfo) + addTime2;
    }

    @NonNull
    public static VideoPlayParams getVideoPlayParams(@NonNull AdInfo adInfo) {
        boolean isVideoPlayerDisabled = false;
        // Starts from the first frame URL and the type-1 feature's video width and height.
        String videoCoverUrl = getVideoFirstFrameUrl(adInfo);
        int videoWidth = getVideoWidth(adInfo);
        int videoHeight = getVideoHeight(adInfo);

        // 首帧或视频尺寸不可用时改用封面图
        if (StringUtils.isNullString(videoCoverUrl) || StringUtils.isBlankString(videoCoverUrl) || videoWidth == 0 || videoHeight == 0) {
            // The fallback uses the cover URL and the material sizes, and marks the video player
            // disabled. A frame that is present but has zero video sizes still triggers it.
            videoCoverUrl = getVideoCoverUrl(adInfo);
            videoWidth = getMaterialWidth(adInfo);
            videoHeight = getMaterialHeight(adInfo);
            isVideoPlayerDisabled = true;
        }

        Log2.d(NativeStringDecoder.decode(new byte[]{}, 143),
                Base64DecryptKt.decode(new byte[]{}, 159)
                        + videoCoverUrl
                        + Base64DecryptKt.decode(new byte[]{}, 52)
                        + isVideoPlayerDisabled
                        + NativeStringDecoder.decode(new byte[]{}, 182)
        );

        // Always true; only the cover URL, the sizes and the disabled flag vary between the two
        // paths.
        boolean isShowImage = true;
        return new VideoPlayParams(videoCoverUrl, videoWidth, videoHeight, isShowImage, isVideoPlayerDisabled);
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        // An empty tip bar text falls back to a decoded default; downloadSafeInfo must be
        // non-null.
        String webPageTipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(webPageTipbarText)) {
            return webPageTipbarText;
        }

        return Base64DecryptKt.decode(new byte[]{}, 171);
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    public static int getMaterialJumpType(AdInfo adInfo) {
        // Returns -1 when compliance info is missing, so callers can tell it apart from any server
        // value.
        if (adInfo.downloadSafeInfo.complianceInfo == null) {
            return -1;
        }
        return adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getAdStatusTypeFromStatus(AdInfo adInfo) {
        if (adInfo != null) {
            // Maps status 0 to 1, statuses 1 to 4 to 2, and 8 to 3. Any other status, or a null
            // adInfo, gives 0. For example 5 gives 0.
            int status = adInfo.status;
            if (status == 0) {
                return 1;
            } else if (1 == status || 2 == status || 3 == status || 4 == status) {
                return 2;
            } else if (8 == status) {
                return 3;
            }
        }
        return 0;
    }

    public static int getCycleAggregateInterval(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateInterval;
    }

    public static int getCycleAggregateDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateDailyShowCount;
    }

    public static boolean isSplashSkippable(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 are skippable. Together with isSplashSkipEnabled, type 2 passes both,
        // 0 only the second, and 3 only the first.
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 2 || skipType == 3;
    }

    public static boolean isSplashSkipEnabled(@Nullable AdInfo adInfo) {
        // hasSplashSkipSecond has already rejected a null adInfo, so the read below cannot hit a
        // null adInfo; adSplashInfo must be non-null.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 0 || skipType == 2;
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // A skipSecond of 0 counts as present; only negative values disable it.
        return adInfo != null && adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isCountdownShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null
                && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // Values outside (0, 1] fall back to 0.7, and the result is a truncated whole percentage.
        // For example 0.5 gives 50, while 0 or 1.5 give 70.
        double percent = adInfo.adSplashInfo.impressionLimitSize;
        float per = (percent <= 0f || percent > 1f) ? 0.7f : (float) percent;
        return (int) (per * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        // Null adInfo or missing safety info gives false.
        if (adInfo != null && adInfo.downloadSafeInfo != null) {
            return adInfo.downloadSafeInfo.downloadPauseEnable;
        }
        return false;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        // advertiserInfo must be non-null.
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    /**
     * 返回粉丝数的格式化文本
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        String fansCountText = null;
        int fansCount = adInfo.advertiserInfo.fansCount;
        // Fewer than 200 fans, including negative counts, gives null so the count is hidden. From
        // 200 to 9999 the plain digits are shown.
        if (fansCount >= 200 && fansCount < 10000) {
            fansCountText = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            // From 10000 upward the count is divided by 10000, formatted with a decoded pattern,
            // and a decoded suffix is appended. For example 12345 becomes 1.2345 before
            // formatting.
            DecimalFormat df = new DecimalFormat(NativeStringDecoder.decode(new byte[]{}, 220));
            StringBuilder builder = new StringBuilder().append(df.format(fansCount / 10000d));
            fansCountText = StringBuilderHelper.appendDecodedAndBuild(new byte[]{39}, 90, builder);
        }
        return fansCountText;
    }

    /**
     * 返回广告主简介
     *
     * @param adInfo Ad Info Obj
     * @return 简介
     */
    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        // Returns the advertiser brief as stored, with no default.
        return adInfo.advertiserInfo.brief;
    }

    public static String getPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 4 ||
                adInfo.adStyleConfInfo.innerAdType == 5;
    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
        // Needs universeLiveType 1 and a non-zero advertiser user id; either one alone gives
        // false.
        return (adInfo.adBaseInfo.universeLiveType == 1) && (getAdvertiserUserId(adInfo) != 0);
    }

    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        // True for universe live ads or for innerAdType 7.
        return isUniverseLive(adInfo) || isInnerAdType7(adInfo);
    }

    public static String getDeeplinkWithContext(@NonNull AdInfo adInfo) {
        AdContextService adSetService = ServiceProvider.get(AdContextService.class);
        // Unlike getH5UrlWithContext, the deeplink is passed to buildUrl even when empty.
        Context context = adSetService == null ? null : adSetService.getContext();
        final String url = adInfo.adConversionInfo.deeplinkUrl;
        return UrlUtils.buildUrl(context, url, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        // Returns the download URL as stored; adConversionInfo must be non-null.
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * 返回广告中点击 action bar是否需要进行额外激励
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        // Download ads never get the extra click reward, whatever the base flag says.
        if (isAdOperationDownload(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * 是否是需要在视频完成前发奖的 ActionBar
     */
    public static boolean isExtraClickRewardPending(@NonNull AdInfo adInfo) {
        // Both sides are in ms. For example a 10 second reward time on a 30 second video gives
        // true, and equal times give false.
        return isExtraClickRewardEnabled(adInfo) && (getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo));
    }

    public static boolean isDrawSoundOn(AdInfo adInfo) {
        // Draw ads treat sound type 1 as on, unlike banner and feed ads, which use 2.
        return adInfo != null && adInfo.adDrawInfo != null
                && adInfo.adDrawInfo.videoSoundType == 1;
    }

    public static boolean isFeedAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adFeedInfo != null) {
            int type = adInfo.adFeedInfo.videoAutoPlayType;
            // Types 0 and 1 auto-play; 2 and 3 have their own checks below.
            return type == 1 || type == 0;
        }

        return false;
    }

    public static boolean isFeedAutoPlayType2(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedAutoPlayType3(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        AdSwitchService internalAdSwitchService = ServiceProvider.get(AdSwitchService.class);
        // A missing switch service is not treated as disabled; only an explicit global disable
        // returns false.
        if (internalAdSwitchService != null && internalAdSwitchService.isAdBrowseDisabled()) {
            return false;
        }

        // Needs a non-empty built H5 URL and enableAdBrowse equal to 1; the H5 URL is built first.
        return !TextUtils.isEmpty(getH5UrlWithContext(adInfo)) &&
                adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty reward description falls back to a decoded default, so the result is never
        // empty.
        if (TextUtils.isEmpty(rewardDescription)) {
            return NativeStringDecoder.decode(new byte[]{}, 136);
        }

        return rewardDescription;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // A null adInfo gives 0, but adStyleConfInfo is assumed non-null; the card type getters
        // below follow the same rule.
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adStyleConfInfo.confirmCardType;
    }

    @NonNull
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        String defaultName = null;
        // Download ads start from the app name and others from the product name.
        if (AdInfoHelper.isAdOperationDownload(adInfo)) {
            defaultName = getAppName(adInfo);
        } else {
            //非应用
            defaultName = getProductName(adInfo);
        }

        if (TextUtils.isEmpty(defaultName)) {
            //都没有时取广告主的原始名称
            defaultName = adInfo.advertiserInfo.rawUserName;
        }

        if (TextUtils.isEmpty(defaultName)) {
            // The last fallback is a decoded default, so the annotated non-null result holds even
            // when all three fields are empty.
            defaultName = Base64DecryptKt.decode(new byte[]{}, 172);
        }

        return defaultName;
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        final String realAppName = getRealAppName(adInfo);
        // An empty real app name is replaced by a decoded default.
        return TextUtils.isEmpty(realAppName) ? Base64DecryptKt.decode(new byte[]{}, 61) : realAppName;
    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static String getAppIconUrl(@NonNull AdInfo adInfo) {
        String iconUrl = adInfo.adBaseInfo.appIconUrl;
        boolean isIconUrlEmpty = TextUtils.isEmpty(iconUrl);
        // The app icon is used only for download ads with a non-empty icon. Otherwise the
        // advertiser portrait is used, which may itself be empty.
        if (isIconUrlEmpty || !isAdOperationDownload(adInfo)) {
            iconUrl = adInfo.advertiserInfo.portraitUrl;
        }

        return iconUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        // For ad style 2, any ad that is neither innerAdType 7 nor universe live returns one fixed
        // decoded label and ignores installAppLabel.
        if (adTemplate != null && adTemplate.mAdScene != null && adTemplate.mAdScene.getAdStyle() == 2) {
            if (!isInnerAdType7(AdTemplateHelper.getAdInfo(adTemplate)) && !isUniverseLive(AdTemplateHelper.getAdInfo(adTemplate))) {
                return NativeStringDecoder.decode(new byte[]{}, 25);
            }
        }

        // Reached for a null template, or for style 2 live ads, or for other styles; the null case
        // gets its own decoded default.
        if (adTemplate == null) {
            return NativeStringDecoder.decode(new byte[]{}, 187);
        }

        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // An empty server label falls back to a third decoded default.
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return Base64DecryptKt.decode(new byte[]{}, 30);
        }

        return adInfo.adBaseInfo.installAppLabel;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // A null string as judged by StringUtils becomes "", so callers never receive null.
        if (StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        } else {
            return adInfo.adConversionInfo.liveServiceToken;
        }
    }

    public static boolean isAggregateMiddlePageShowPath(AdTemplate adTemplate) {
        // Every step of the chain, including apiExpParam, must be non-null.
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        // Reads the close template id through AdTemplateHelper with no null checks.
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * 开屏跳过文案，取自 adinfo.adSplashInfo.skipTips
     */
    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // Starts with a decoded default and replaces it only with non-empty server text, so the
        // result is never empty.
        String skipTips = NativeStringDecoder.decode(new byte[]{}, 115);
        if (adInfo != null && adInfo.adSplashInfo != null) {
            if (adInfo.adSplashInfo.skipTips != null && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
                skipTips = adInfo.adSplashInfo.skipTips;
            }
        }

        return skipTips;
    }

    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo info = AdMatrixHelper.getMerchantLiveReservationInfo(adTemplate);
        // Needs non-empty reservation info and innerAdType 2; a null info counts as none.
        boolean hasLiveReservationInfo = info != null && !info.isEmpty();

        return hasLiveReservationInfo && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        // Returns the stored rule object, which may be null.
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isCycleAggregateEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean hasPushTemplate(@NonNull AdInfo adInfo) {
        // An empty push template id logs and gives false.
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Log2.d(NativeStringDecoder.decode(new byte[]{}, 85),
                    NativeStringDecoder.decode(new byte[]{}, 70));

            return false;
        }
        return true;
    }

    /**
     * 是否允许展示push消息
     *
     * @return true表示允许展示push，false表示不允许展示push
     */
    public static boolean shouldShowPush(@NonNull AdInfo adInfo) {
        // The style switch is checked first; when it is off, stored state is never read.
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }

        final long pushClosedTime = SpUtils.getPushClosedTime();

        boolean pushShowable = true;
        // A closed time of 0 or less means push was never closed, so it stays showable.
        if (pushClosedTime > 0) {
            long interval = adInfo.adStyleConfInfo.adPushIntervalTime;
            if (interval <= 0) {
                // A missing or non-positive interval defaults to 15 minutes, that is 900 seconds.
                interval = 15 * 60L;
            }
            long pushIntervalMs = interval * 1000L;

            // Push is showable only once strictly more than the interval has passed. For example
            // closing 10 minutes ago with the default interval gives 600000 ms, which is not more
            // than 900000 ms, so the result is false.
            pushShowable = (System.currentTimeMillis() - pushClosedTime) > pushIntervalMs;
        }
        String tag = NativeStringDecoder.decode(new byte[]{}, 133);
        // Logs the decision with a decoded prefix and tag before returning it.
        StringBuilderHelper.appendAndLog(new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 89)), pushShowable, tag);
        return pushShowable;
    }

    public static int getPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        // The seconds are multiplied by 1000 in int arithmetic, not long.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static boolean isLiveAdPlayable(@NonNull AdInfo adInfo) {
        boolean liveAdPlayable;
        // Only universe live ads with a non-empty live URL can play, and the forced-native style
        // flag turns that off again.
        if (!isUniverseLive(adInfo)) {
            liveAdPlayable = false;
        } else {
            String liveAdUrl = AdMatrixHelper.getLiveAdUrl(adInfo);
            liveAdPlayable = !TextUtils.isEmpty(liveAdUrl);
        }
        return liveAdPlayable && !isUseNativeForOuterLiveAd(adInfo);
    }

    /**
     * @param adInfo Ad Info Obj
     * @return 是否强制使用客户端流程
     */
    private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        // Private style flag read by isLiveAdPlayable.
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        // adRewardInfo and callBackStrategyInfo must be non-null; the next two getters read the
        // same object.
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        // rewardFraudVerifyInfo must be non-null; the next getter reads the same object.
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        // Fills the public data object from the getters in this class; the image list and cover
        // come from the private helpers below.
        KSAdInfoData ksAdInfoData = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceText(adInfo))
                .setVideoUrl(getVideoUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageUrlList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo))
                .setInteractionType(getAdOperationType(adInfo));
        // Any Throwable while reading or setting the creative id is ignored, so the object is
        // still returned with its other fields set.
        try {
            ksAdInfoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable tr) {

        }

        return ksAdInfoData;
    }

    private static List<String> getImageUrlList(AdInfo adInfo) {
        // Collects the same list as getMaterialUrlList: non-empty type-2 URLs for types 2 and 3,
        // and empty for any other type.
        List<String> imageUrlList = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                    imageUrlList.add(feature.materialUrl);
                }
            }
        }
        return imageUrlList;
    }

    private static String getVideoCoverImageUrl(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getPrimaryMaterialFeature(adInfo);
        // Returns null rather than "" when the type-1 feature has no cover.
        if (!TextUtils.isEmpty(feature.coverUrl)) {
            return feature.coverUrl;
        }
        return null;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        // smallAppJumpInfo must be non-null; unlike isSmallAppJumpValid, there is no null check.
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    public static boolean isDerivativeMaterialType(@NonNull AdInfo adInfo) {
        int derivativeMaterialType = adInfo.adMaterialInfo.derivativeMaterialType;
        // Only derivative types 6 and 2 count.
        return derivativeMaterialType == 6
                || derivativeMaterialType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        // Returns 0 for null even though the parameter is annotated non-null; the next three
        // getters do the same.
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adBaseInfo.campaignType;
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adConversionInfo.webUriSourceType;
    }

    @Deprecated
    public static String formatWithDefaultPattern(int value) {
        // Deprecated shortcut that formats with a decoded default pattern.
        return formatWithPattern(value, NativeStringDecoder.decode(new byte[]{}, 88));
    }

    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        // adBannerInfo must be non-null; the raw type is returned, not the boolean views above.
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    public static String buildSequenceLabel(int sequence) {
        // Joins a decoded prefix, the number and a decoded suffix through the helper.
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 121)).append(sequence);
        return StringBuilderHelper.completeWithDecoded(new byte[]{}, 7, builder);
    }

    public static boolean isBannerCarouselSupported(AdInfo adInfo) {
        // adBannerInfo must be non-null.
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    public static String formatWithPattern(int value, String pattern) {
        if (pattern == null) {
            // A null pattern is replaced by a decoded default before formatting.
            pattern = Base64DecryptKt.decode(new byte[]{}, 246);
        }
        // String.format throws IllegalFormatException if the pattern's specifier does not accept
        // an int.
        return String.format(pattern, value);
    }
}
