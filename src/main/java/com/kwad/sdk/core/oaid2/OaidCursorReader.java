/*
 * Reads an advertising identifier from a content provider. A single query returns a cursor, the
 * identifier column of the first row is extracted, and the cursor is closed on every path. Any
 * failure collapses to an empty string.
 */
package com.kwad.sdk.core.oaid2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.kwad.sdk.crash.utils.IoUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class OaidCursorReader {
    private Context mContext;

    public OaidCursorReader(Context context) {
        mContext = context;
    }

    private static String readOaid(Cursor cursor) {
        String oaid = "";
        if (cursor != null && !cursor.isClosed()) {
            // The result of moveToFirst is not checked. On an empty cursor the getString below
            // throws, getOAID catches it, and the caller still gets an empty string.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}, 58));
            if (columnIndex >= 0) {
                // Can be null when the column holds null, and getOAID then returns that null as
                // is.
                oaid = cursor.getString(columnIndex);
            }
            int columnIndex2 = cursor.getColumnIndex(Base64DecryptKt.decryptBase64(new byte[]{}, 95));
            if (columnIndex2 > 0) {
                cursor.getInt(columnIndex2);
            }
            int columnIndex3 = cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[]{}, 208));
            if (columnIndex3 > 0) {
                cursor.getLong(columnIndex3);
            }
        }
        return oaid;
    }

    public final String getOAID() {
        String oaid = "";
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(Uri.parse(Base64DecryptKt.decryptBase64(new byte[]{}, 26)), null, null, new String[]{NativeStringDecoder.decodeString(new byte[]{}, 151)}, null);
            oaid = readOaid(cursor);
            new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 103)).append(oaid);
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            IoUtils.closeQuietly(cursor);
        }
        return oaid;
    }
}
