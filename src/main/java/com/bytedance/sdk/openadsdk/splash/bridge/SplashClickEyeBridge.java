/*
 * Relays splash click-eye events to the app's SplashClickEyeListener. 113101 means it is ready to
 * show and carries an ad Bridge at index 0, which is wrapped in a SplashAdInfo. 113102 is a click
 * and 113103 a close, and neither reads the ValueSet. Unknown ids and a null listener lead to no
 * callback, and each call returns null, whatever class is requested.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.api.proxy.SplashAdInfo;

import app.bridge.core.value.set.common.AdOpenListener;

public class SplashClickEyeBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashClickEyeListener listener;

    public SplashClickEyeBridge(CSJSplashAd.SplashClickEyeListener splashClickEyeListener) {
        this.listener = splashClickEyeListener;
        this.valueSet = AdOpenListener.EMPTY;
    }

    @Override
    public <T> T call(int eventId, ValueSet valueSet, Class<T> cls) {
        CSJSplashAd.SplashClickEyeListener splashClickEyeListener = this.listener;
        if (splashClickEyeListener == null) {
            return null;
        }
        // Ids are checked from the ready event outward. Click and close call the listener with no
        // arguments, so only the ready branch needs index 0 to hold a Bridge.
        if (eventId != 113101) {
            if (eventId != 113102) {
                if (eventId == 113103) {
                    splashClickEyeListener.onSplashClickEyeClose();
                }
                return null;
            }
            splashClickEyeListener.onSplashClickEyeClick();
            return null;
        }
        SplashAdInfo splashAdInfo = new SplashAdInfo(valueSet.objectValue(0, Bridge.class));
        this.listener.onSplashClickEyeReadyToShow(splashAdInfo);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
