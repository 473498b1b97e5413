/*
 * Routes SDK log records to Android's Log class, picking the priority from each record's numeric
 * level. The constructor emits one level-1 record that joins a decoded prefix with the config's
 * label, so creating the processor is itself logged.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class AndroidLogProcessor implements ILogProcessor {
    public AndroidLogProcessor(AppLogConfig config) {
        // The startup record uses level 1, which has no case of its own in onLog and so goes out
        // through Log.d; its thread field names the thread that built the processor.
        onLog(LogInfo.builder().appId(config.appId).level(1).thread(Thread.currentThread().getName())
                .message(StringBuilderUtil.newBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 153)).append(config.label).toString()).build());
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Level 2 maps to info, 3 to warn, and 4 or 5 to error. Warn and error also pass the
        // record's throwable. Any other level, including 0 and 1, is logged as debug without it,
        // and each branch returns right after its single Log call.
        switch (logInfo.getLevel()) {
            case 2:
                Log.i(Base64DecryptKt.decryptBase64(new byte[]{}, 224), logInfo.toLiteString());
                return;
            case 3:
                Log.w(NativeStringDecoder.decodeString(new byte[]{}, 145), logInfo.toLiteString(), logInfo.getThrowable());
                return;
            case 4:
            case 5:
                Log.e(NativeStringDecoder.decodeString(new byte[]{}, 213), logInfo.toLiteString(), logInfo.getThrowable());
                return;
            default:
                Log.d(Base64DecryptKt.decryptBase64(new byte[]{}, 168), logInfo.toLiteString());
                return;
        }
    }
}
