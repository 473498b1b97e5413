package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's MobclickAgent (the Umeng analytics SDK, closed, not served): the one member the app
 * calls. It keeps each event it is given, in order, in memory, instead of sending it.
 */
public class MobclickAgent {
    private static final List<Map.Entry<String, Map<String, Object>>> EVENTS = new ArrayList<>();

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        synchronized (EVENTS) {
            EVENTS.add(new HashMap.SimpleEntry<>(eventId, map == null ? new HashMap<>() : new HashMap<>(map)));
        }
    }

    /** The events kept so far. */
    public static List<Map.Entry<String, Map<String, Object>>> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
