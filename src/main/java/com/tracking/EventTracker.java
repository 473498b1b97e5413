package com.tracking;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import app.crypto.cipher.AppContext;

/** Reports an app event with its parameters to the analytics SDK. */
public class EventTracker {

    public static void onEvent(String eventId, Map<String, Object> params) {
        MobclickAgent.onEventObject(AppContext.INSTANCE.contextOf(), eventId, params);
    }
}
