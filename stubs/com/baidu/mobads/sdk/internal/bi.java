// Stands in for the Baidu ad SDK's AI-agent page (com.baidu.mobads.sdk.internal.bi; closed, not served):
// it takes the listener, the page's query and its parameters; the SDK's page is not here, so starting it
// opens nothing.
package com.baidu.mobads.sdk.internal;

import android.content.Context;

import com.baidu.mobads.sdk.api.IMobAIAgentListener;

import java.util.HashMap;
import java.util.Map;

public class bi {
    private final Context context;
    private IMobAIAgentListener listener;
    private String query;
    private final Map<String, String> params = new HashMap<>();

    public bi(Context context) {
        this.context = context;
    }

    public void a(IMobAIAgentListener listener) {
        this.listener = listener;
    }

    public void h(String query) {
        this.query = query;
    }

    public void a(Map<String, String> params) {
        this.params.putAll(params);
    }

    public void a() {
    }
}
