/*
 * Holds two JSON models for video playback; the outer class has no members of its own.
 */
package com.kwad.components.core.video.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VideoReporter {

    /**
     * Result of a play: code and message, content, creative and llsid ids, the video url and extra
     * data.
     */
    @KsJson
    public static class VideoPlayResult extends BaseJsonModel {
        public int code;
        public long contentId;
        public String msg;
        public long creativeId;
        public String extraData;
        public String videoUrl;
        public long llsid;
    }

    /**
     * Timing of a play: prepare, buffer, play and video durations, a play count, the same ids, the
     * url and extra data.
     */
    @KsJson
    public static class VideoPlayStats extends BaseJsonModel {
        public long prepareDuration;
        public long videoDuration;
        public long bufferDuration;
        public long contentId;
        public long playDuration;
        public long creativeId;
        public int playCount;
        public String extraData;
        public String videoUrl;
        public long llsid;
    }
}
