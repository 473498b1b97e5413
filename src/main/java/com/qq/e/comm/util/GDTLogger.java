/*
 * Static logging helpers: d and i discard their message, and the w and e overloads forward it to
 * Logger2, each with its own decoded tag argument. The two-argument forms pass the throwable on
 * only when it is non-null.
 */
package com.qq.e.comm.util;

import com.m.codec.NativeStringDecoder;

import app.common.codec.ByteStringDecoder;
import app.support.logging.core.output.impl.Logger2;

public class GDTLogger {
    public static final boolean DEBUG_ENABLE = false;

    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    public static void w(String msg, Throwable throwable) {
        // With no throwable this goes through Logger2.warn, while the message-only w overload
        // below uses Logger2.print instead.
        if (throwable == null) {
            Logger2.warn(NativeStringDecoder.decode(new byte[]{}, 244), msg);
        } else {
            Logger2.warn(ByteStringDecoder.decode(new byte[]{}, 217), msg, throwable);
        }
    }

    public static void w(String msg) {
        Logger2.print(ByteStringDecoder.decode(new byte[]{}, 30), msg);
    }

    public static void e(String msg, Throwable throwable) {
        if (throwable == null) {
            // Like the message-only e overload, a null throwable falls back to Logger2.print; only
            // a real throwable reaches Logger2.error.
            Logger2.print(NativeStringDecoder.decode(new byte[]{}, 17), msg);
        } else {
            Logger2.error(NativeStringDecoder.decode(new byte[]{}, 58), msg, throwable);
        }
    }

    public static void e(String msg) {
        Logger2.print(NativeStringDecoder.decode(new byte[]{}, 182), msg);
    }
}
