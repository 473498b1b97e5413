/*
 * Passes express render results to the app's ExpressRenderListener. Event 142101 calls
 * onRenderSuccess with the View at index 0, two floats from indexes 1 and 2 and a boolean from
 * index 3 of the incoming ValueSet.
 */
package com.bytedance.sdk.openadsdk.nativead.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.bridge.core.value.set.common.AdOpenListener;

public class NativeRenderBridge implements Bridge {
    private ValueSet valueSet;
    private final TTNativeAd.ExpressRenderListener listener;

    public NativeRenderBridge(TTNativeAd.ExpressRenderListener expressRenderListener) {
        this.listener = expressRenderListener;
        this.valueSet = AdOpenListener.EMPTY;
    }

    @Override
    public <T> T call(int eventId, ValueSet valueSet, Class<T> cls) {
        if (this.listener == null) {
            return null;
        }
        if (eventId == 142101) {
            this.listener.onRenderSuccess(valueSet.objectValue(0, View.class), valueSet.floatValue(1), valueSet.floatValue(2), valueSet.booleanValue(3));
        }
        // Other event ids do nothing, and every call returns null whatever class is requested.
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
