/*
 * Native entry points plus a single static listener that dispatchResponse forwards code, service
 * and payload to. setListener has to run before responses arrive; without a listener, a response
 * is only logged as an error and dropped.
 */
package com.obtalio.bridge;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.util.Log;

public class NativeBridge {

    public static void dispatchResponse(int code, String service, String payload) {
        // Copying the field to a local means a concurrent setListener(null) between the check and
        // the call cannot cause a null dereference.
        ResponseListener current = listener;
        if (current != null) {
            current.onResponse(code, service, payload);
        } else {
            Log.e(decryptBase64(new byte[]{}, 26), decryptBase64(new byte[]{}, 94));
        }
    }

    public static native void KCSxyhDxzcYGM(int value);

    public static native void ctqmYjm(String value);

    public static native void TNuBpFRFBCzD(int first, int second);

    public static native void ybBZrvDtSpPenAXabekZ(int first, int second);

    public static native void ZUFNzamkcg(String first, String second, String third);

    public static native void mNzOLzjthAtwzm(String first, String second, String third);

    public static native void gsnKlSjLzOUAT(String value);

    public static native void qgSNcBMAoCLSTCmmF(String value);

    /**
     * A later setListener call replaces this listener, and null detaches it.
     */
    private static NativeBridge.ResponseListener listener;

    public static void setListener(ResponseListener l) {
        listener = l;
    }

    public interface ResponseListener {
        void onResponse(int code, String service, String payload);
    }
}
