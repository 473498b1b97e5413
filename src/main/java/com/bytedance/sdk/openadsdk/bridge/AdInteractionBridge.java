/*
 * Adapts an AdInteractionListener to the generic Bridge interface. call maps a numeric event code
 * to one listener callback and reads that callback's arguments from the ValueSet by position.
 * Unknown codes and a null listener do nothing, and call returns null in every case. values
 * returns the AdOpenListener.DEFAULT_VALUES set stored at construction.
 */
package com.bytedance.sdk.openadsdk.bridge;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.sdk.proto.values.common.defaults.AdOpenListener;

public class AdInteractionBridge implements Bridge {
    private final TTNativeExpressAd.AdInteractionListener listener;
    private ValueSet valueSet;

    public AdInteractionBridge(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
        this.valueSet = AdOpenListener.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> cls) {
        TTNativeExpressAd.AdInteractionListener adInteractionListener = this.listener;
        // A bridge built without a listener ignores every event.
        if (adInteractionListener == null) {
            return null;
        }
        switch (type) {
            case 151101:
                // Arguments are read by index: 0 is the view and 1 is the int type, for both the
                // click and the show events.
                View clickView = args.objectValue(0, View.class);
                int clickType = args.intValue(1);
                this.listener.onAdClicked(clickView, clickType);
                break;
            case 151102:
                View showView = args.objectValue(0, View.class);
                int showType = args.intValue(1);
                this.listener.onAdShow(showView, showType);
                break;
            case 151103:
                View failView = args.objectValue(0, View.class);
                // For a render failure, index 1 holds the message and index 2 holds the int code.
                String message = args.objectValue(1, String.class);
                int code = args.intValue(2);
                this.listener.onRenderFail(failView, message, code);
                break;
            case 151104:
                View successView = args.objectValue(0, View.class);
                // Render success passes width and height as floats at indexes 1 and 2.
                float width = args.floatValue(1);
                float height = args.floatValue(2);
                this.listener.onRenderSuccess(successView, width, height);
                break;
            case 151105:
                // Of the bridges in this package, only this one handles code 151105, calling
                // onAdDismiss with no arguments.
                adInteractionListener.onAdDismiss();
                break;
        }
        // The callbacks return nothing, so cls is never used and the result is always null.
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
