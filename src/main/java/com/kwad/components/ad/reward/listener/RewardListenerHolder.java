package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's reward listeners by the unique id of the ad they listen to. */
public final class RewardListenerHolder {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(uniqueId, listener);
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return LISTENERS.get(uniqueId);
    }
}
