/*
 * Adapts an ExpressVideoAdListener to the Bridge interface. Eight codes, 152101 to 152108, map to
 * the load, error, start, pause, resume, progress, completion and retry callbacks. Only the error
 * and progress events read arguments, taken by position from the ValueSet. A null listener or any
 * other code does nothing, call always returns null, and values returns the shared
 * AdOpenListener.DEFAULT_VALUES set.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.sdk.proto.values.common.defaults.AdOpenListener;

public class ExpressVideoAdBridge implements Bridge {
    private final TTNativeExpressAd.ExpressVideoAdListener listener;
    private ValueSet valueSet;

    public ExpressVideoAdBridge(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        this.valueSet = AdOpenListener.DEFAULT_VALUES;
    }

    @Override
    public <T> T call(int type, ValueSet args, Class<T> cls) {

        // Without a listener every event is dropped before args is touched, so args is not read in
        // that case.
        if (this.listener == null) {
            return null;
        }

        switch (type) {
            case 152101:
                listener.onVideoLoad();
                break;
            case 152102:
                // The error event carries two ints: what at index 0 and extra at index 1.
                int what = args.intValue(0);
                int extra = args.intValue(1);
                this.listener.onVideoError(what, extra);
                break;
            case 152103:
                listener.onVideoAdStartPlay();
                break;
            case 152104:
                listener.onVideoAdPaused();
                break;
            case 152105:
                listener.onVideoAdContinuePlay();
                break;
            case 152106:
                // Progress arrives as two longs: play time at index 0 and total time at index 1.
                long playTime = args.longValue(0);
                long totalTime = args.longValue(1);
                this.listener.onProgressUpdate(playTime, totalTime);
                break;
            case 152107:
                listener.onVideoAdComplete();
                break;
            case 152108:
                listener.onClickRetry();
                break;
        }

        // No callback yields a value, so cls is unused.
        return null;
    }

    @Override
    public ValueSet values() {
        return this.valueSet;
    }
}
