/*
 * Relays splash card events to the app's SplashCardListener. 112101 means the card is ready to
 * show and carries an ad Bridge at index 0, which is wrapped in a SplashAdInfo. 112102 is a click
 * and 112103 a close, and both reach the listener with no arguments. Unknown ids are ignored, and
 * each call returns null.
 */
package com.bytedance.sdk.openadsdk.splash.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.wrapper.api.proxy.SplashAdInfo;

import app.bridge.core.value.set.common.AdOpenListener;

public class SplashCardBridge implements Bridge {
    private ValueSet valueSet;
    private final CSJSplashAd.SplashCardListener listener;

    public SplashCardBridge(CSJSplashAd.SplashCardListener splashCardListener) {
        this.listener = splashCardListener;
        this.valueSet = AdOpenListener.EMPTY;
    }

    @Override
    public <T> T call(int eventId, ValueSet valueSet, Class<T> cls) {
        CSJSplashAd.SplashCardListener splashCardListener = this.listener;
        if (splashCardListener == null) {
            // With no listener, every event is dropped before the ValueSet is touched.
            return null;
        }
        // Only the ready branch reads from valueSet, so click and close events do not depend on
        // what the set holds.
        if (eventId != 112101) {
            if (eventId != 112102) {
                if (eventId == 112103) {
                    splashCardListener.onSplashCardClose();
                }
                return null;
            }
            splashCardListener.onSplashCardClick();
            return null;
        }
        SplashAdInfo splashAdInfo = new SplashAdInfo(valueSet.objectValue(0, Bridge.class));
        this.listener.onSplashCardReadyToShow(splashAdInfo);
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
