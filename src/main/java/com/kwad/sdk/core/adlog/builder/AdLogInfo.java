/*
 * One ad log's fields as a JSON model: the ad and page, the app and SDK, times, play counts and
 * load results, with a getter and setter for its extra data.
 */
package com.kwad.sdk.core.adlog.builder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.adlog.AdLogExtra;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

/** One ad log: its ad, page, app, times, play and load results (the fields its adapter and queue use). */
@KsJson
public class AdLogInfo extends BaseJsonModel {
    public int logType;
    public AdTemplate adTemplate;
    /**
     * A raw JSON object carried next to the typed fields.
     */
    public JSONObject extraJson;
    public int pageScene;
    public int positionType;
    public int adStyle;
    public int adPrice;
    public int adCount;
    public int adSource;
    public String requestId;
    public long timestamp;
    public int adTemplateType;
    public long logTime;
    public int adnType;
    public String adnName;
    public String pageName;
    public String pageUrl;
    public String refererUrl;
    public int networkType;
    public int ipType;
    public int adnMaterialType;
    public String adnMaterialUrl;
    public int orderId;
    public int sceneType;
    public String appPackage;
    public int appVersionCode;
    public String appVersionName;
    public int deviceType;
    public int downloadSource;
    public int downloadMode;
    public String pageTitle;
    public String adMaterialCover;
    public int adLoadType;
    public int adPosition;
    public String extraInfo;
    public String sdkVersion;
    public int sdkVersionCode;
    public int appId;
    public long startTime;
    public long endTime;
    public long interval;
    public int playDuration;
    public int playCount;
    public int downloadStatus;
    public int cacheType;
    /**
     * getExtraInfo and setExtraInfo read and write this field directly, so both paths see the same
     * object.
     */
    public AdLogExtra.AdLogExtraInfo adExtra;
    public int sourceType;
    public long sessionId;
    public int pageShowType;
    public int tagId;
    public int adShowType;
    public double ratio;
    public String ratioText;
    public int viewType;
    public int clickType;
    public int adxResult;
    public int loadResult;
    public int fromType;
    public int loadRound;
    public int sceneId;
    public int feedType;
    public String extraTag;

    public AdLogExtra.AdLogExtraInfo getExtraInfo() {
        return adExtra;
    }

    /**
     * Stores the reference as given, null included; no copy is made.
     */
    public void setExtraInfo(AdLogExtra.AdLogExtraInfo extraInfo) {
        this.adExtra = extraInfo;
    }
}
