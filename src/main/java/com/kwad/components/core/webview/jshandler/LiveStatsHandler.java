/*
 * Wraps one JSON model of live stream stats: duration, status, total watching time, and watcher
 * and like counts, each count both as an int and as display text.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class LiveStatsHandler {

    @KsJson
    public static class LiveStats extends BaseJsonModel {
        public long liveDuration;
        public String displayWatchingUserCount;
        public int watchingUserCount;
        public int likeUserCount;
        public String displayLikeUserCount;
        public int status;
        public long totalWatchingDuration;
    }
}
