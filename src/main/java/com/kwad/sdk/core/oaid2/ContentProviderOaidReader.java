/*
 * Reads an ID string from a content provider by querying a fixed URI through the context's content
 * resolver and taking one named column from the first row. The cursor is closed on every path, and
 * any exception returns whatever was read so far.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ContentProviderOaidReader {
    private Context mContext;

    public ContentProviderOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        Cursor cursor = null;
        String str = "";
        try {
            Uri parse = Uri.parse(NativeStringDecoder.decode(new byte[]{}, 144));
            cursor = mContext.getContentResolver().query(parse, null, null, null, null);
            // Only the first row is used. A null cursor or an empty result leaves the empty string
            // as the return value.
            if (cursor != null && cursor.moveToNext()) {
                str = cursor.getString(cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}, 116)));
                new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 15)).append(str);
            }
            IoUtils.closeQuietly(cursor);
            return str;
        } catch (Exception unused) {
            IoUtils.closeQuietly(cursor);
            return str;
        } catch (Throwable th) {
            IoUtils.closeQuietly(cursor);
            throw th;
        }
    }
}
