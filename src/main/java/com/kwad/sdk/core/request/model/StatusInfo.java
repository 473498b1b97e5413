/*
 * Every nested model here, at either level, starts null. parseJson creates one only when its key
 * is present, and does so even when the value is not an object, giving a default instance.
 */
package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class StatusInfo extends BaseJsonModel {
    public List<BaseJsonModel> adInfoList;
    public int errorCode;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public int status;
    public StatusInfo.SplashAdInfo splashAdInfo;

    @KsJson
    public static class NativeAdRequestInfo extends BaseJsonModel {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    @KsJson
    public static class NativeAdStyleControl extends BaseJsonModel {
        public boolean enableShake;
    }

    @KsJson
    public static class SplashAdInfo extends BaseJsonModel {
        public int dailyShowCount;
        /**
         * Null until parsed from a present key, so a read chain through splashAdInfo to
         * splashStyleControl can meet null at either level.
         */
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    @KsJson
    public static class SplashStyleControl extends BaseJsonModel {
        public boolean disableShake;
        public boolean disableSlide;
        public boolean disableRotate;
    }
}
