package app.ads.config;

import java.util.HashMap;

import app.ads.core.AdManager;
import app.bitmap.util.ReportHelper;

/** The ad properties that are reported when a reward ad shows. */
public class PropertyStore {
    public static final String EVENT_SHOW = "reward_show";

    public static void sendReport(HashMap<String, String> params) {
        ReportHelper.dispatchReport(AdManager.getInstance().getApplication(), EVENT_SHOW, params);
    }
}
