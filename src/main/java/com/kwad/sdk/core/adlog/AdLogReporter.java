package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/**
 * The ad log: an ad's actions (its reward, an element shown, ...) by action type, with their extra
 * data; no log server is reached from here, so each action is written to the SDK's log.
 */
public final class AdLogReporter {
    private static final String TAG = "AdLogReporter";

    public static void reportReward(AdTemplate adTemplate, boolean isNeoScan) {
        log(adTemplate, "reward" + (isNeoScan ? " (neo page)" : ""));
    }

    public static void reportAction(AdTemplate adTemplate, int actionType, Object extra) {
        log(adTemplate, "action " + actionType + (extra != null ? " " + extra : ""));
    }

    public static void reportBackPressed(AdTemplate adTemplate) {
        log(adTemplate, "back pressed");
    }

    private static void log(AdTemplate adTemplate, String action) {
        if (adTemplate != null) {
            Log2.d(TAG, action + " of ad " + AdInfoHelper.getCreativeId(AdTemplateHelper.getAdInfo(adTemplate)));
        }
    }

    @KsJson
    public static class Result extends BaseJsonModel {
        public int code;
        public String msg;
    }
}
