/*
 * Converts a HookInfos.HookConfigInfo to and from an org.json object. parseJson and toJson cast
 * the generic JsonModel and hand it to fillInfo or buildJson. fillInfo copies five string fields,
 * a list of parameter-type strings and a list of nested sub hooks out of the JSON. buildJson
 * writes the same fields back, leaving out strings that are null or empty. Each JSON key is
 * produced by a decoder call where it is used rather than held in a constant.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.hook.info.HookInfos;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HookInfoJsonParser implements JsonConverter {

    /**
     * Fills info in place. A null json returns at once and leaves every field as it was. optString
     * yields "" for a missing key, and a string value spelled null is cleared just like a JSON
     * null, so both end up as "".
     */
    private static void fillInfo(HookInfos.HookConfigInfo info,
                                 JSONObject json) {
        if (json == null) return;

        // optString returns "null" for a JSON null; such values are stored as empty strings
        info.hookMethod = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(info.hookMethod)) {
            info.hookMethod = "";
        }

        info.hookReturnType = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(info.hookReturnType)) {
            info.hookReturnType = "";
        }

        info.hookDescriptor = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 48));
        if (JSONObject.NULL.toString().equals(info.hookDescriptor)) {
            info.hookDescriptor = "";
        }

        // Both lists are replaced with new empty lists on each non-null parse, so parsing twice
        // into one object does not append to earlier results. A missing or non-array value leaves
        // the list empty.
        info.parameterTypes = new ArrayList<>();
        JSONArray typesArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 181));
        if (typesArray != null) {
            for (int i = 0; i < typesArray.length(); i++) {
                // Each element is cast straight to String. A number, or a JSON null (opt returns
                // JSONObject.NULL), makes the cast throw ClassCastException, which nothing here
                // catches.
                info.parameterTypes.add((String) typesArray.opt(i));
            }
        }

        info.fieldName = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(info.fieldName)) {
            info.fieldName = "";
        }

        info.className = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(info.className)) {
            info.className = "";
        }

        info.subHooks = new ArrayList<>();
        JSONArray subHooksArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 56));
        if (subHooksArray != null) {
            for (int i2 = 0; i2 < subHooksArray.length(); i2++) {
                // Each element gets a fresh HookConfigInfo, and that object's own parseJson fills
                // it. optJSONObject passes it null when the element is not a JSON object.
                BaseJsonModel subHook = new HookInfos.HookConfigInfo();
                subHook.parseJson(subHooksArray.optJSONObject(i2));
                ((List) info.subHooks).add((Object) subHook);
            }
        }
    }

    /**
     * Writes into the caller's json when one is given and returns that same instance, otherwise
     * into a new object. Keys already in a passed json stay as they are when a field is skipped.
     * Null or empty strings are not written, so after a round trip they read back as "" rather
     * than null.
     */
    private static JSONObject buildJson(HookInfos.HookConfigInfo hookConfigInfo,
                                        JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;

        String hookMethod = hookConfigInfo.hookMethod;
        if (hookMethod != null && !hookMethod.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 11), hookConfigInfo.hookMethod);
        }

        String hookReturnType = hookConfigInfo.hookReturnType;
        if (hookReturnType != null && !hookReturnType.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 19), hookConfigInfo.hookReturnType);
        }

        String hookDescriptor = hookConfigInfo.hookDescriptor;
        if (hookDescriptor != null && !hookDescriptor.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 116), hookConfigInfo.hookDescriptor);
        }

        // Unlike the string fields, the two lists are written with no null or empty check.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 6), hookConfigInfo.parameterTypes);

        String fieldName = hookConfigInfo.fieldName;
        if (fieldName != null && !fieldName.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 64), hookConfigInfo.fieldName);
        }

        String className = hookConfigInfo.className;
        if (className != null && !className.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 115), hookConfigInfo.className);
        }

        JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 101), hookConfigInfo.subHooks);
        return result;
    }

    /**
     * The cast requires model to be a HookConfigInfo; any other JsonModel throws
     * ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model,
                                   JSONObject json) {
        fillInfo((HookInfos.HookConfigInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject json) {
        return buildJson((HookInfos.HookConfigInfo) model, json);
    }
}
