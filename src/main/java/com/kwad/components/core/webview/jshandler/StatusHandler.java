/*
 * Holds two JSON models, JsStatus and StatusModel, each with a single int status field and nothing
 * else.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class StatusHandler {

    @KsJson
    public static class JsStatus extends BaseJsonModel {
        public int status;
    }

    @KsJson
    public static class StatusModel extends BaseJsonModel {
        public int status;
    }
}
