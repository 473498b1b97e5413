/*
 * Receives a binder callback carrying a result code and a Bundle, logs both, and on code 0 with a
 * non-null Bundle stores a string from the Bundle in a volatile field so readers on other threads
 * see the write.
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

public class OaidResultCallback extends IEventReceiver.Stub {

    /**
     * Starts empty and changes only on a successful bundle callback; volatile because the write
     * happens on the binder thread while readers may run elsewhere.
     */
    public volatile String oaid = "";

    @Override
    public void onEvent(int i, long l, boolean b, float f, double v, String s) {

    }

    @Override
    public void onBundleEvent(int code, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        // The code goes into the log line first, then fixed text and the Bundle, so every callback
        // is logged whatever its code.
        TextBuilder.appendWithCode(new byte[]{}, 36, builder, code);
        logger.debug(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 155))
                .append(bundle).toString());
        // Only code 0 counts as success; any other code, or a null Bundle, leaves oaid unchanged.
        if (code == 0 && bundle != null) {
            // Bundle.getString returns null for a missing key, and that null then replaces the
            // empty default.
            oaid = bundle.getString(NativeStringDecoder.decodeString(new byte[]{}, 182));
            LoggerImpl.global()
                    .debug(StringBuilderUtil.newBuilder(Base64DecryptKt.decrypt(new byte[]{}, 235)).append(oaid).toString());
        }
    }
}
