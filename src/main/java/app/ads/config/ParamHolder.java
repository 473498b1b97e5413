package app.ads.config;

import java.util.HashMap;

/** The reward flag that the ad core carries into the params of the next ads it loads and opens. */
public class ParamHolder {
    public static final String KEY_REWARDED = "rewarded";
    private static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static void reset() {
        enabled = false;
    }

    public static void buildQuery(HashMap<String, String> params) {
        if (params != null) {
            params.put(KEY_REWARDED, enabled ? "1" : "0");
        }
    }
}
