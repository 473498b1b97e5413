package com.bytedance.sdk.dp.proguard.al;

import org.json.JSONObject;

/** Stand-in for the DP content SDK's parsed settings (closed, not served; obfuscated name): the settings' JSON. */
public final class c {
    public final JSONObject json;

    public c(JSONObject json) {
        this.json = json;
    }
}
