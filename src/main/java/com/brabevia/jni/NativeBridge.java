/*
 * Declares static native entry points that are implemented in native code. It also holds one
 * static callback slot, and UTAkOPahIQEBvVDzJp forwards each event through it. setCallback must
 * run before events arrive, or they are only logged as errors.
 */
package com.brabevia.jni;

import android.util.Log;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

public class NativeBridge {

    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;

    public static native void FAaemk(int a);

    public static native void nHoDwFoJ();

    public static native void SKUT(int a, int aq);

    public static native void DBHXSnxjmbIWAyzRn(int a, String b, String c, float nc, int jjn);

    public static native void OgaTNDYzYeqs(String a, String b);

    /**
     * There is a single listener for the whole process. A later setCallback replaces the earlier
     * one, and setting null brings back the error-logging path.
     */
    private static Callback2 callback;

    public interface Callback2 {
        void onEvent(String a, int b, int c);
    }

    public static void UTAkOPahIQEBvVDzJp(String a, int b, int c) {
        if (callback != null) {
            callback.onEvent(a, b, c);
        } else {
            Log.e(NativeStringDecoder.decodeString(new byte[]{}, 188), Base64DecryptKt.decryptBase64(new byte[]{}, 253));
        }
    }

    public static void setCallback(Callback2 b) {
        callback = b;
    }
}
