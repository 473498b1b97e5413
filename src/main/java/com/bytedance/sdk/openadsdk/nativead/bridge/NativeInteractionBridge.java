/*
 * Forwards native ad interaction events to the app's AdInteractionListener; each event arrives as
 * a numbered call with a ValueSet. Event 141101 reports an ad click and 141102 a creative click,
 * each with the View at index 0 and an ad Bridge at index 1. Event 141103 reports a show, with the
 * Bridge at index 0. Each Bridge is wrapped in a NativeAdInteraction before delivery, and every
 * call returns null, whatever class is requested.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.wrapper.api.proxy.NativeAdInteraction;

import app.bridge.core.value.set.common.AdOpenListener;

public class NativeInteractionBridge implements Bridge {
    private ValueSet valueSet;
    private final TTNativeAd.AdInteractionListener listener;

    public NativeInteractionBridge(TTNativeAd.AdInteractionListener adInteractionListener) {
        this.listener = adInteractionListener;
        // values() hands out this shared EMPTY set; nothing in this class replaces it.
        this.valueSet = AdOpenListener.EMPTY;
    }

    @Override
    public <T> T call(int eventId, ValueSet valueSet, Class<T> cls) {
        // With no listener, every event id is ignored.
        if (this.listener == null) {
            return null;
        }
        if (eventId != 141101) {
            if (eventId != 141102) {
                if (eventId == 141103) {
                    this.listener.onAdShow(new NativeAdInteraction(valueSet.objectValue(0, Bridge.class)));
                }
                return null;
            }
            this.listener.onAdCreativeClick(valueSet.objectValue(0, View.class), new NativeAdInteraction(valueSet.objectValue(1, Bridge.class)));
            return null;
        }
        this.listener.onAdClicked(valueSet.objectValue(0, View.class), new NativeAdInteraction(valueSet.objectValue(1, Bridge.class)));
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
