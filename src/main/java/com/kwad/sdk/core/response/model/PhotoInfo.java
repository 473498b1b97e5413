/*
 * PhotoInfo is not annotated and has no fields. Only its nested VideoInfo is a JSON model, holding
 * one video's URLs, size, ratios and duration.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class PhotoInfo {

    @KsJson
    public static class VideoInfo extends BaseJsonModel {
        public String firstFrame;
        /**
         * leftRatio, topRatio, widthRatio and heightRatio are doubles, so fractions are kept.
         */
        public double leftRatio;
        public String manifest;
        public int width;
        public int height;
        public int size;
        public double topRatio;
        public String videoUrl;
        public double heightRatio;
        public double widthRatio;
        public long duration;
    }
}
