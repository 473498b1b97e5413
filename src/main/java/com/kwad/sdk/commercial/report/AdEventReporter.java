/*
 * Reports ad request scenes, scene errors and gaps in a loaded AdTemplate as events through
 * CommercialLogger, each at a 0.01 sample rate. Scene reports take their ad info from the scene's
 * ad style and carry the trace id, position id and llsid. Template reports take their ad info from
 * the template itself. reportTemplateIssues checks a template field by field and calls
 * reportAdEvent once for each missing value it finds, so one template can produce several events.
 * The scene and template-check methods catch Throwable and pass it to
 * ServiceProvider.reportSdkCaughtException, while reportAdEvent and reportAdEventMessage let
 * exceptions reach their caller.
 */
package com.kwad.sdk.commercial.report;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.AdTemplateInfo;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class AdEventReporter {

    /**
     * A null scene is ignored with no event and no exception report. Otherwise posId is read from
     * the scene, and llsid and traceId are passed through unchanged.
     */
    public static void reportScene(@Nullable SceneImpl scene, long llsid, String traceId) {
        if (scene == null) {
            return;
        }
        try {
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(Base64DecryptKt.decryptBase64(new byte[]{}, 90))
                    .setSampleRate(0.01)
                    .setAdInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle()))
                    .setTags(
                            NativeStringDecoder.decodeString(new byte[]{}, 113),
                            NativeStringDecoder.decodeString(new byte[]{}, 117))
                    .setMessage(
                            AdEventDetailBuilder.create()
                                    .setTraceId(traceId)
                                    .setPosId(scene.posId)
                                    .setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Uses the same null handling and fields as reportScene, adding the caller's error text and
     * the fixed error code 100013 under its own category and tags.
     */
    public static void reportSceneError(@Nullable SceneImpl scene, long llsid, String traceId, String error) {
        if (scene == null) {
            return;
        }
        try {
            CommercialLogger.report(CommercialEventBuilder.create()
                    .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 189))
                    .setSampleRate(0.01)
                    .setAdInfo(AdTemplateInfo.fromAdStyle(scene.getAdStyle()))
                    .setTags(
                            NativeStringDecoder.decodeString(new byte[]{}, 61),
                            Base64DecryptKt.decryptBase64(new byte[]{}, 252))
                    .setMessage(
                            AdEventDetailBuilder.create()
                                    .setTraceId(traceId)
                                    .setError(error)
                                    .setErrorCode(100013)
                                    .setPosId(scene.posId)
                                    .setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The llsid and template-id checks run independently, and each may report before the
     * operation-type and material checks. For example, llsid 0, operation type 1 with a missing
     * icon URL, and show type 2 with a missing material URL together yield three events.
     */
    public static void reportTemplateIssues(@NonNull AdTemplate adTemplate) {
        try {
            if (adTemplate.llsid == 0) {
                reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 148), "");
            }
            if (AdTemplateHelper.getTemplateId(adTemplate) == 0) {
                reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 193), "");
            }

            // Any exception from these lookups lands in the catch at the end, and events already
            // sent for llsid or template id stay sent.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            int adOperationType = adInfo.adBaseInfo.adOperationType;
            // Only operation types 1 and 2 have a field check: type 1 needs an app icon URL and
            // type 2 a package name. The missing value itself is passed as the url argument, and
            // other types go straight to the material check.
            if (adOperationType == 1) {
                String appIconUrl = AdInfoHelper.getAppIconUrl(adInfo);
                if (StringUtils.isNullString(appIconUrl)) {
                    reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 170), appIconUrl);
                }
            } else if (adOperationType == 2) {
                String appPackageName = AdInfoHelper.getAppPackageName(adInfo);
                if (StringUtils.isNullString(appPackageName)) {
                    reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 199), appPackageName);
                }
            }

            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = AdInfoHelper.getFirstMaterialFeature(adInfo);
            int showType = materialFeature.featureType;
            String materialUrl = materialFeature.materialUrl;

            String name;
            // For show types 1 and 2, a present material URL ends the method with no material
            // event. A missing one picks a name and falls through to the single reportAdEvent
            // after the branch.
            if (showType == 1) {
                if (!StringUtils.isNullString(materialUrl)) {
                    return;
                }
                name = Base64DecryptKt.decryptBase64(new byte[]{}, 62);
            } else if (showType == 2) {
                if (!StringUtils.isNullString(materialUrl)) {
                    return;
                }
                name = Base64DecryptKt.decryptBase64(new byte[]{}, 29);
            } else {
                // Show type 3 reports at most one event, checking the user id before the live
                // stream id, and returns without reaching the shared report below. Any other show
                // type reports nothing.
                if (showType != 3) {
                    return;
                }
                long userId = AdInfoHelper.getUserId(adInfo);
                String liveStreamId = AdInfoHelper.getLiveStreamId(adInfo);
                if (userId == 0) {
                    reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 93), "");
                    return;
                }
                if (TextUtils.isEmpty(liveStreamId)) {
                    reportAdEvent(adTemplate, Base64DecryptKt.decryptBase64(new byte[]{}, 65), liveStreamId);
                    return;
                }
                return;
            }
            reportAdEvent(adTemplate, name, materialUrl);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * Builds the template-issue event and binds the template into its message. callName tells
     * which check fired, and url carries the related value, which may itself be null or empty.
     */
    public static void reportAdEvent(AdTemplate adTemplate, String callName, String url) {
        CommercialLogger.report(CommercialEventBuilder.create()
                .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 200))
                .setSampleRate(0.01)
                .setAdInfo(AdTemplateInfo.fromAdTemplate(adTemplate))
                .setTags(
                        NativeStringDecoder.decodeString(new byte[]{}, 218),
                        Base64DecryptKt.decryptBase64(new byte[]{}, 68))
                .setMessage(
                        AdEventBuilder.create().setCallName(callName).setUrl(url)
                                .bindAdTemplate(adTemplate)));
    }

    /**
     * Sends any message in the url slot of reportAdEvent under a fixed call name, with no
     * exception handling of its own.
     */
    public static void reportAdEventMessage(AdTemplate adTemplate, String message) {
        reportAdEvent(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 83), message);
    }
}
