/*
 * KsJson models for a video's placement in a web card. Margins, size and corner radius are
 * integers, and the ratios are doubles. The nested model holds one double for each of the four
 * corners.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebCardVideoPositionHandler {

    @KsJson
    public static class VideoPosition extends BaseJsonModel {
        public double leftMarginRation;
        public int topMargin;
        public int width;
        public double topMarginRation;
        public int height;
        public int borderRadius;
        public double heightWidthRation;
        public int leftMargin;
        public double widthRation;

        @KsJson
        public static class KSAdJSCornerModel extends BaseJsonModel {
            public double bottomRight;
            public double bottomLeft;
            public double topRight;
            public double topLeft;
        }
    }
}
