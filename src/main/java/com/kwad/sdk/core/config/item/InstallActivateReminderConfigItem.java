/*
 * Holds a nested JSON model of reminder notices with four integer fields: two times and two
 * counts.
 */
package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class InstallActivateReminderConfigItem {

    @KsJson
    public static class InstallActivateReminderConfig extends BaseJsonModel {
        public int noticeContinueTime;
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
    }
}
