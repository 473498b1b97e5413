package com.bytedance.sdk.dp.proguard.r;

import com.bytedance.sdk.dp.proguard.al.c;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the DP content SDK's settings parser (closed, not served; obfuscated name). */
public final class b {
    private b() {
    }

    /** The settings of that JSON text, or null when there is no text or it is no JSON object. */
    public static c a(String text) {
        if (text == null) return null;
        try {
            return new c(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }
}
