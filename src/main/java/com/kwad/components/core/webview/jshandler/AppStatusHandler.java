/*
 * Holds two JSON models: an app's package and name, and a download's progress with bytes so far,
 * total bytes, status and error code.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AppStatusHandler {

    @KsJson
    public static class AppInfoParams extends BaseJsonModel {
        public String packageName;
        public String appName;
    }

    @KsJson
    public static class DownloadProgress extends BaseJsonModel {
        public long soFarBytes;
        public int errorCode;
        public int status;
        /**
         * An int here, unlike the double progress of DownloadProgressInfo.
         */
        public int progress;
        public long totalBytes;
    }
}
