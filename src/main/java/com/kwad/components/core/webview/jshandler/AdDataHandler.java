package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;

import org.json.JSONObject;

/** The page's ad data: what the handlers send it. */
public final class AdDataHandler {
    /** The ads handed to the page. */
    public static final class AdDataPayload implements JsonModel {
        private final AdResultData resultData;

        public AdDataPayload(AdResultData resultData) {
            this.resultData = resultData;
        }

        @Override
        public void parseJson(JSONObject json) {
            resultData.parseJson(json);
        }

        @Override
        public JSONObject toJson() {
            return resultData.toJson();
        }
    }
}
