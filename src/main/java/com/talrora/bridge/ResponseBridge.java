/*
 * Declares native entry points and a Java-side callback path. dispatchResponse hands each result
 * to the one static ResponseListener set through setListener. A listener must be registered before
 * responses arrive; otherwise they are only logged.
 */
package com.talrora.bridge;

import android.util.Log;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

public class ResponseBridge {
    public static native void jcnDZK();
    public static native void TqRpoYuTXs();
    public static native void VIGGNAdqSAMuVofY();
    public static native void QxDzIXwpBTnfdlUVtTG(int code, int error);
    public static native void CVueXpdQHZvKH(int code, float error);
    public static native void zevKaj();
    public static native void xHaDLWkXISJtmXdObik(int code);
    public static native void aFVhzNtXbHTtzPWp(int code);
    public static native void rJVoCTA();
    public static native void nuJqpYhEFlwaLjH(int code, int error);
    public static native void crRGPiRmWkm(String errorCode, String errorMessage, String custom, String ltvBps);
    public interface ResponseListener {
        void onResponse(int errorCode, String errorMessage, String custom);
    }

    /**
     * Single process-wide listener. Setting a new one replaces the previous one, and passing null
     * sends dispatch back to the logging branch.
     */
    private static ResponseListener listener;

    public static void setListener(ResponseListener listener) {
        ResponseBridge.listener = listener;
    }

    // Forwards a response to the registered listener, or logs an error when none is set.
    public static void dispatchResponse(int errorCode, String errorMessage, String custom) {
        if (listener != null) {
            listener.onResponse(errorCode, errorMessage, custom);
        } else {
            // With no listener the response arguments are dropped, and only a tag and message
            // decoded at run time go to the error log.
            Log.e(Base64DecryptKt.decryptBase64(new byte[]{}, 63), NativeStringDecoder.decodeString(new byte[]{}, 251));
        }
    }
}
