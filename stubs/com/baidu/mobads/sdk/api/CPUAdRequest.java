/*
 * The builder keeps every value set, but nothing here reads them back: NativeCPUManager stores the
 * request and ignores it, so no setting changes what loads.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Baidu CPU content SDK's request parameters (closed SDK, not served): the values the app sets. */
public final class CPUAdRequest {
    final int downloadAppConfirmPolicy;
    final String customUserId;
    final CpuLpFontSize lpFontSize;
    final String subChannelId;
    final int listScene;
    final String keyWords;
    final Map<String, String> extras;

    private CPUAdRequest(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
        customUserId = b.customUserId;
        lpFontSize = b.lpFontSize;
        subChannelId = b.subChannelId;
        listScene = b.listScene;
        keyWords = b.keyWords;
        extras = new HashMap<>(b.extras);
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy;
        private String customUserId;
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private String subChannelId;
        private int listScene;
        private String keyWords;
        private final Map<String, String> extras = new HashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            lpFontSize = size;
            return this;
        }

        public Builder setSubChannelId(String id) {
            subChannelId = id;
            return this;
        }

        public Builder setListScene(int scene) {
            listScene = scene;
            return this;
        }

        public Builder setKeyWords(String words) {
            keyWords = words;
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
