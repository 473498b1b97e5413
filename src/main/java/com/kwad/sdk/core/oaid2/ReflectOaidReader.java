/*
 * Gets an ID string through reflection by loading a class by name and calling a named method on it
 * with the context as its argument. Any exception, including a missing class or method, returns
 * the empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ReflectOaidReader {

    private Context mContext;

    public ReflectOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // The method is invoked with no target instance and the context as its only argument.
            // Its result is cast to String.
            str = (String) ReflectUtils.callMethod(ReflectUtils.forName(Base64DecryptKt.decryptBase64(new byte[]{}, 161)), Base64DecryptKt.decryptBase64(new byte[]{}, 137), this.mContext);
            new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 127)).append(str);
        } catch (Exception unused) {
        }
        return str;
    }
}
