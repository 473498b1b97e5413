/*
 * Holds two JSON models: a download's progress, with speed, bytes so far, total bytes and status,
 * and a script carried as one content string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DownloadProgressHandler {

    @KsJson
    public static class DownloadProgressInfo extends BaseJsonModel {
        public double speed;
        public long soFarBytes;
        public int status;
        public double progress;
        public long totalBytes;
    }

    @KsJson
    public static class ScriptInfo extends BaseJsonModel {
        public String content;
    }
}
