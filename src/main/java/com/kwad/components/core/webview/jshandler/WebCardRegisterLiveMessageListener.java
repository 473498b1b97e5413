/*
 * Holds a JSON model of live messages: a list of items, each an inner model with the message
 * content and the sender's user name.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

public class WebCardRegisterLiveMessageListener {

    @KsJson
    public static class AdLiveMessageInfoList extends BaseJsonModel {
        /**
         * Null until set or parsed, which is not the same as an empty list.
         */
        public List<WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        @KsJson
        public static class AdLiveMessageItemInfo extends BaseJsonModel {
            public String content;
            public String userName;
        }
    }
}
