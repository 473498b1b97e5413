/*
 * Converts a Backtrace, which holds a list of BackTraceElement entries and an int frame value, to
 * and from a JSONObject. Parsing rebuilds the list by creating one BackTraceElement per array
 * entry and letting each element parse its own object. Building hands the whole list to
 * JsonUtils.putValue and adds the frame value only when it is nonzero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.crash.message.Backtrace;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BacktraceJson implements JsonConverter
{
    private static void parseFromJson(Backtrace backtrace, JSONObject json)
    {
        if (json == null)
        {
            return;
        }
        // The list is replaced before the array is read, so after parsing it is never null: an
        // absent or non-array key leaves it empty rather than keeping the old entries.
        backtrace.mBacktraces = new ArrayList();
        JSONArray array = json.optJSONArray(Base64DecryptKt.decrypt(new byte[]{}, 143));
        if (array != null)
        {
            for (int i = 0; i < array.length(); i++)
            {
                BackTraceElement backTraceElement = new BackTraceElement();
                // optJSONObject returns null for an entry that is not an object; an element is
                // still created and added for it, so the list length always equals the array
                // length.
                backTraceElement.parseJson(array.optJSONObject(i));
                backtrace.mBacktraces.add(backTraceElement);
            }
        }
        backtrace.mFrame = json.optInt(NativeStringDecoder.decode(new byte[]{}, 176));
    }

    private static JSONObject buildJson(Backtrace backtrace, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }
        // The list is written as it stands, even when it is empty, with no null check in this
        // method.
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 97), backtrace.mBacktraces);
        int i = backtrace.mFrame;
        if (i != 0)
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 198), i);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        parseFromJson((Backtrace)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((Backtrace)jsonModel, json);
    }
}
