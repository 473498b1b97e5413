/*
 * Maps a JavaBackTraceElement to and from JSON: one declaring-class string and three flags marking
 * title, caused-by and native entries. parseJson and toJson cast the JsonModel to
 * JavaBackTraceElement and delegate to readFields and writeFields. writeFields leaves out empty
 * strings and false flags, and readFields gives absent keys those same defaults. Keys come from
 * decoder calls at the point of use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class BackTraceElementConverter implements JsonConverter {
    private static void readFields(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        // A null object returns without touching any field of the element.
        if (!(jSONObject == null)) {
            javaBackTraceElement.mDeclaringClass = jSONObject
                    .optString(Base64DecryptKt.decryptBase64(new byte[] {}, 11));

            // optString yields the text "null" when the key holds JSON null, so that text is
            // replaced with an empty string; a missing key already gives "".
            if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
                javaBackTraceElement.mDeclaringClass = "";
            }

            // optBoolean returns false for an absent key or a value that cannot be read as a
            // boolean.
            boolean jSONObjResult = jSONObject
                    .optBoolean(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 6));
            javaBackTraceElement.mIsTitle = jSONObjResult;

            javaBackTraceElement.mIsCausedBy = jSONObject
                    .optBoolean(NativeStringDecoder.decodeString(new byte[] {}, 157));

            javaBackTraceElement.mIsNative = jSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[] {}, 168));
        }
    }

    private static JSONObject writeFields(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        String str = javaBackTraceElement.mDeclaringClass;

        // Null and empty class names are skipped, matching what readFields produces for an absent
        // key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, 194),
                    javaBackTraceElement.mDeclaringClass);
        }

        // Only true flags are written; a false flag is absent from the output and reads back as
        // false.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 236),
                    javaBackTraceElement.mIsTitle);
        }

        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, 159),
                    javaBackTraceElement.mIsCausedBy);
        }

        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 66),
                    javaBackTraceElement.mIsNative);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JavaBackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JavaBackTraceElement) jsonModel, jSONObject);
    }
}
