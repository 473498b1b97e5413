// Stands in for com.baidu.mobads.sdk.api.BDAdConfig of the Baidu ad SDK (closed, not served): holds the
// app id and settings; init reports success to the init listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final Builder builder;

    private BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Reports success at once, without contacting any server or reading the builder's settings, so
     * fail is never called in this stub.
     */
    public void init() {
        if (builder.listener != null) {
            builder.listener.success();
        }
    }

    public static class Builder {
        private String appsid;
        private final Map<String, String> extras = new HashMap<>();
        private BDDialogParams dialogParams;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            dialogParams = params;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
