// Stands in for the Pangle ad SDK's splash wrapper (closed, not served): the splash ad that an event's
// bridge names, handed to the splash listeners; it keeps that bridge.
package com.bytedance.sdk.openadsdk.wrapper.api.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdInfo extends CSJSplashAd {
    private final Bridge bridge;

    public SplashAdInfo(Bridge bridge) {
        this.bridge = bridge;
    }
}
