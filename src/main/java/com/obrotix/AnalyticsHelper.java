package com.obrotix;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

/** Umeng's side of UmengAnalyticsAdapter: starts the game analytics SDK and shapes an event's parameters for it. */
public class AnalyticsHelper {

    public static void init(Context context) {
        UMGameAgent.init(context);
    }

    /** The parameters as Umeng takes them: a copy without the keys whose value is missing. */
    public static HashMap<String, Object> buildEventMap(Map<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }
}
