/*
 * Converts a BackTraceElement crash-stack entry to and from a JSONObject through the JsonConverter
 * interface, whose two public methods cast the model and hand it to private static helpers.
 * parseFromJson fills three string fields, a long, an int and a boolean from keys produced at run
 * time by the two string decoders. buildJson writes those fields back and leaves out any that hold
 * an empty, zero or false value. Neither helper keeps state, so one converter instance can serve
 * every element.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class BackTraceElementJson implements JsonConverter
{
    private static void parseFromJson(BackTraceElement backTraceElement, JSONObject json)
    {
        // A null object returns early and leaves every field as it was instead of resetting it.
        if (json == null)
        {
            return;
        }
        // optString yields "" for a missing key but the text "null" for an explicit JSON null, so
        // each string read is followed by a check that maps that text back to "". A real string
        // "null" is mapped to "" as well.
        backTraceElement.mLine = json.optString(NativeStringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine))
        {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName))
        {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName))
        {
            backTraceElement.mFileName = "";
        }
        // optLong, optInt and optBoolean fall back to 0, 0 and false when the key is absent or its
        // value can't be coerced.
        backTraceElement.mLineNumber = json.optLong(NativeStringDecoder.decode(new byte[]{}, 123));
        backTraceElement.mIndex = json.optInt(NativeStringDecoder.decode(new byte[]{}, 201));
        backTraceElement.mNeedClustering = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 201));
    }

    private static JSONObject buildJson(BackTraceElement backTraceElement, JSONObject json)
    {
        if (json == null)
        {
            // A fresh object is made only when none is supplied; a supplied object is filled in
            // place, and in both cases the returned object is the one holding the result.
            json = new JSONObject();
        }
        String str = backTraceElement.mLine;
        // Null or empty strings are skipped, so an element whose mFileName is "" gets no file-name
        // entry at all.
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 159), backTraceElement.mLine);
        }
        str = backTraceElement.mMethodName;
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 121), backTraceElement.mMethodName);
        }
        str = backTraceElement.mFileName;
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 183), backTraceElement.mFileName);
        }
        // Zero line numbers and indices and a false flag are likewise omitted, and a reader using
        // opt defaults sees the same 0 or false for an absent key.
        long l = backTraceElement.mLineNumber;
        if (l != 0L)
        {
            JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 113), l);
        }
        int i = backTraceElement.mIndex;
        if (i != 0)
        {
            JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 48), i);
        }
        boolean needClustering = backTraceElement.mNeedClustering;
        if (needClustering)
        {
            JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 246), needClustering);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        // The cast throws ClassCastException if the model passed in is not a BackTraceElement.
        parseFromJson((BackTraceElement)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((BackTraceElement)jsonModel, json);
    }
}
