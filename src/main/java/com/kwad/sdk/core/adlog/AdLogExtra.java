package com.kwad.sdk.core.adlog;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The ad log's extra data. */
public final class AdLogExtra {

    /** An ad log's extra fields: the page and element, counts, play time and result. */
    @KsJson
    public static class AdLogExtraInfo extends BaseJsonModel {
        public int actionType;
        public int clickCount;
        public String elementName;
        public int errorCode;
        public String extraMessage;
        public int logLevel;
        public String pageName;
        public int playCount;
        public int playDuration;
        public int resultCode;
        public int retryCount;
        public int showCount;
        public String templateId;
        public int retryFlag;
    }
}
