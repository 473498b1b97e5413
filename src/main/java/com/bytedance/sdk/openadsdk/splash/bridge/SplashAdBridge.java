/*
 * Relays splash ad lifecycle events to the app's SplashAdListener: 111101 is show, 111102 is click
 * and 111103 is close. Each event reads an ad Bridge from index 0 and wraps it in a SplashAdInfo.
 * Close also passes the int at index 1 on to onSplashAdClose. Unknown ids are ignored, and each
 * call returns null.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.api.proxy.SplashAdInfo;

import app.bridge.core.value.set.common.AdOpenListener;

public class SplashAdBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashAdListener listener;

    public SplashAdBridge(CSJSplashAd.SplashAdListener splashAdListener) {
        this.listener = splashAdListener;
        this.valueSet = AdOpenListener.EMPTY;
    }

    @Override
    public <T> T call(int eventId, ValueSet valueSet, Class<T> cls) {
        // Read once into a local for the null check; the close branch uses the field, but both
        // refer to the same final listener.
        CSJSplashAd.SplashAdListener splashAdListener = this.listener;
        if (splashAdListener == null) {
            return null;
        }
        if (eventId != 111101) {
            if (eventId != 111102) {
                if (eventId == 111103) {
                    SplashAdInfo splashAdInfo = new SplashAdInfo(valueSet.objectValue(0, Bridge.class));
                    this.listener.onSplashAdClose(splashAdInfo, valueSet.intValue(1));
                }
                return null;
            }
            splashAdListener.onSplashAdClick(new SplashAdInfo(valueSet.objectValue(0, Bridge.class)));
            return null;
        }
        splashAdListener.onSplashAdShow(new SplashAdInfo(valueSet.objectValue(0, Bridge.class)));
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
