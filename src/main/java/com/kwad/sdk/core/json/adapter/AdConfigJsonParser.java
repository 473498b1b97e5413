/*
 * Converts a hook-info model to and from a JSON object, with each key produced at run time by a
 * decoder call. The public parseJson and toJson cast the generic model to HookInfos and hand it to
 * a private static pair that shares no state. Parsing fills the scalar fields first, then attaches
 * a fresh named-item list and a fresh child hook model and lets each parse its own nested object.
 * Writing emits only non-default scalars, but it passes both nested models to putJsonModel on
 * every call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.monitor.hook.HookInfos;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdConfigJsonParser implements JsonConverter {
    private static void parseFromJson(HookInfos hookInfos, JSONObject json) {
        // A null object returns at once, so every field keeps the value it held before.
        if (json == null) {
            return;
        }
        hookInfos.name = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 162));
        // optString turns a JSON null into the text "null". This maps it, and a literal "null"
        // string too, to "", so a missing or null name both read as empty.
        if (JSONObject.NULL.toString().equals(hookInfos.name)) {
            hookInfos.name = "";
        }
        hookInfos.type = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(hookInfos.type)) {
            hookInfos.type = "";
        }
        hookInfos.enabled = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 155));
        hookInfos.value = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(hookInfos.value)) {
            hookInfos.value = "";
        }
        // New nested objects are attached even when their key is absent, so after parsing,
        // namedItems and child are never the instances held before the call.
        HookInfos.NamedItemList namedItemList = new HookInfos.NamedItemList();
        hookInfos.namedItems = namedItemList;
        namedItemList.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 213)));
        HookInfos childInfos = new HookInfos();
        hookInfos.child = childInfos;
        childInfos.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 222)));
    }

    private static JSONObject toJson(HookInfos hookInfos, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String name = hookInfos.name;
        // A null or empty string is skipped. For example, a name of "" adds no key, which matches
        // the "" that optString gives for a missing key.
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 59), hookInfos.name);
        }
        String type = hookInfos.type;
        if (type != null && !type.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 211), hookInfos.type);
        }
        boolean enabled = hookInfos.enabled;
        // Only true is written. False is left out, and optBoolean reads a missing key as false.
        if (enabled) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 182), enabled);
        }
        String value = hookInfos.value;
        if (value != null && !value.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 26), hookInfos.value);
        }
        // The nested models get no emptiness check, unlike the scalar fields above.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 86), hookInfos.namedItems);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 5), hookInfos.child);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((HookInfos) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((HookInfos) jsonModel, json);
    }
}
