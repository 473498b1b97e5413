// Stands in for the Pangle ad SDK's native-ad wrapper (closed, not served): the native ad that an
// event's bridge names, handed to the native ad's listeners; it keeps that bridge.
package com.bytedance.sdk.openadsdk.wrapper.api.proxy;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdInteraction extends TTNativeAd {
    private final Bridge bridge;

    public NativeAdInteraction(Bridge bridge) {
        this.bridge = bridge;
    }
}
