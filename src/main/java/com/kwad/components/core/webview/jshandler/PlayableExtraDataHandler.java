/*
 * Wraps one JSON model whose only field is the playable extra data string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class PlayableExtraDataHandler {

    @KsJson
    public static class PlayableExtraInfo extends BaseJsonModel {
        public String playableExtraData;
    }
}
