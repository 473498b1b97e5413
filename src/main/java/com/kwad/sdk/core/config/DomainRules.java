package com.kwad.sdk.core.config;

import com.kwad.components.ad.interstitial.config.InterstitialConfig;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's config: the config classes register their items with it ({@code @InvokeBy} its
 * {@code initConfigList}).
 */
public final class DomainRules {
    private static final List<ConfigItem<?>> ITEMS = new CopyOnWriteArrayList<>();
    private static boolean configListInitialised;

    /** Runs the config classes' {@code @InvokeBy(initConfigList)} methods once: their items register. */
    public static synchronized void initConfigList() {
        if (configListInitialised) {
            return;
        }
        configListInitialised = true;
        InterstitialConfig.init();
        RewardConfig.init();
    }

    public static void register(ConfigItem<?> item) {
        ITEMS.add(item);
    }

    /** The config that a page reads: each item's key with its value. */
    public static JsonModel getRules() {
        initConfigList();
        return new JsonModel() {
            @Override
            public void parseJson(JSONObject json) {
            }

            @Override
            public JSONObject toJson() {
                JSONObject json = new JSONObject();
                for (ConfigItem<?> item : ITEMS) {
                    JsonUtils.putValue(json, item.getKey(), item.getValue());
                }
                return json;
            }
        };
    }
}
