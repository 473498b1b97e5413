/*
 * An ad template as a JSON model. adInfoList carries the ad's details and mAdStatusInfo its load
 * and download state. The remaining public fields are settings and state that other code reads and
 * writes directly. getUniqueId is the only method, and it derives an id from the first AdInfo.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.ArrayList;
import java.util.List;

/** An ad as the SDK receives it. */
@KsJson
public class AdTemplate extends BaseJsonModel {
    /**
     * Starts as a new AdStatusInfo rather than null.
     */
    public AdStatusInfo mAdStatusInfo = new AdStatusInfo();
    public String installFrom;
    public SceneImpl mAdScene;
    public boolean mIsForceJumpLandingPage;
    /**
     * Starts empty, not null, so getUniqueId can test isEmpty.
     */
    public List<AdInfo> adInfoList = new ArrayList<>();

    /** The ad's id among the loaded ones: its creative's id. */
    public String getUniqueId() {
        // Returns an empty string when there is no AdInfo. Otherwise it returns the first AdInfo's
        // creativeId as decimal text, so 42 gives "42". The result comes from adInfoList alone.
        return adInfoList.isEmpty() ? "" : String.valueOf(adInfoList.get(0).adBaseInfo.creativeId);
    }
    public String mUniqueId;
    public long mOutClickTimeParam;
    public int contentType;
    public boolean isWebViewDownload;
    public int subType;
    public long loadDataTime;
    public boolean converted;
    public int mInitVoiceStatus;
    public String mOriginJString;
    public boolean isNativeRewardPreview;
    public boolean watched;
    public long mBidEcpm;
    public int mMediaPlayerType;
    public String mDataLoadTraceElement;
    public String impAdExtra;
    public boolean notNetworkRequest;
    public VideoPlayerStatus mVideoPlayerStatus;
    public boolean mIsFromContent;
    public long addStartTime;
    public int defaultType;
    public PageInfo mPageInfo;
    public long adShowStartTimeStamp;
    public int mPhotoResponseType;
    public long posId;
    public int realShowType;
    public boolean mInstallApkFromSDK;
    public String mDataCacheTraceElement;
    public int adStyle;
    public long showStartTime;
    public long downloadDuration;
    public int downLoadType;
    public boolean mClickOpenAppStore;
    public boolean mInstallApkFormUser;
    public int swipeAngle;
    public boolean mIsAudioEnable;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;
    public long adLoadTotalTime;
    public int type;
    public String extra;
    public boolean mRewardVerifyCalled;
    public boolean fromCache;
    public int mIsLeftSlipStatus;
    public long mVisibleTimeParam;
    public long llsid;
}
