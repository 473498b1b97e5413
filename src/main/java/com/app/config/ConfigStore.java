package com.app.config;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.sdk.core.model.AdConfig;
import app.ads.sdk.core.manager.AdManager;

/** The values of the ad SDK's config, by key; "" where there is none. */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getConfigValue(String key) {
        AdConfig config = AdManager.getInstance().getAdConfig();
        if (config == null || config.getConfigJson() == null) return "";
        try {
            return new JSONObject(config.getConfigJson()).optString(key, "");
        } catch (JSONException e) {
            return "";
        }
    }
}
