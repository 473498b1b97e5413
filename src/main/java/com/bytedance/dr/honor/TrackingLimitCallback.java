/*
 * Receives a binder callback with a result code and a Bundle, logs both, and on code 0 with a
 * non-null Bundle copies a boolean from the Bundle into a volatile field readable from other
 * threads.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringBuilderUtil;
import com.bytedance.dr.aidl.IEventReceiver;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.BuilderUtils.TextBuilder;

public class TrackingLimitCallback extends IEventReceiver.Stub {

    /**
     * Stays false until a successful bundle callback sets it; volatile so the binder-thread write
     * is visible to other threads.
     */
    public volatile boolean limitTracking = false;

    @Override
    public void onEvent(int i, long l, boolean b, float f, double v, String s) {
    }

    @Override
    public void onBundleEvent(int code, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        // Every callback is logged, code first, then fixed text and the Bundle, before the success
        // check.
        TextBuilder.appendWithValue(new byte[]{}, 166, builder, code);
        logger.debug(builder.append(Base64DecryptKt.decrypt(new byte[]{}, 8)).append(bundle).toString());
        // A non-zero code or a null Bundle leaves limitTracking at its last value.
        if (code == 0 && bundle != null) {
            // Bundle.getBoolean returns false when the key is missing, so a success without that
            // entry resets an earlier true to false.
            limitTracking = bundle.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 94));
            LoggerImpl.global()
                    .debug(StringBuilderUtil.newBuilder(NativeStringDecoder.decodeString(new byte[]{}, 102)).append(limitTracking).toString());
        }
    }
}
