/*
 * Asks a content provider for an advertising identifier with a provider call that returns a bundle
 * holding a status code, the identifier and a detail string. The identifier is taken only when the
 * status is 0. Any other status, or any exception, yields an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class OaidProviderClient {
    private Context mContext;

    public OaidProviderClient(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaId = "";
        try {
            Uri parse = Uri.parse(Base64DecryptKt.decryptBase64(new byte[]{}, 29));
            int sdkInt = Build.VERSION.SDK_INT;
            // A missing provider gives a null client, whose call then throws. The exception is
            // swallowed and an empty string is returned.
            ContentProviderClient acquireContentProviderClient = mContext.getContentResolver().acquireContentProviderClient(parse);
            Bundle call = acquireContentProviderClient.call(Base64DecryptKt.decryptBase64(new byte[]{}, 73), null, null);
            // ContentProviderClient.close exists from API 24, so older releases have to use
            // release instead.
            if (sdkInt >= 24) {
                acquireContentProviderClient.close();
            } else {
                acquireContentProviderClient.release();
            }
            if (call != null) {
                // Defaults to -1 when the key is absent, so a bundle without a status never yields
                // an identifier.
                int i = call.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 130), -1);
                if (i == 0) {
                    oaId = call.getString(NativeStringDecoder.decodeString(new byte[]{}, 63));
                }
                String detail = call.getString(NativeStringDecoder.decodeString(new byte[]{}, 232));
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 113)).append(oaId).append(Base64DecryptKt.decryptBase64(new byte[]{}, 23)).append(detail);
            }
        } catch (Exception e) {
        }
        return oaId;
    }
}
