/*
 * Converts a HookDetector.BlockConfig to and from JSON. parseJson and toJson cast the generic
 * JsonModel and hand it to a private reader or writer. The reader fills a list of class-name
 * strings and a list of BlockRule objects, and each rule parses its own JSON object. The writer
 * puts both lists under keys produced by decoder calls.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.detect.HookDetector;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdExtraListParser implements JsonConverter {

    /**
     * A null source leaves the config untouched. Otherwise both lists are replaced with fresh
     * ArrayLists, so a missing array yields an empty list rather than null or earlier contents.
     */
    private static void readExtraLists(HookDetector.BlockConfig blockConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        blockConfig.classNames = arrayList;
        JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 253));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number or a JSON null in the array throws
                // ClassCastException.
                blockConfig.classNames.add((String) optJSONArray.opt(i));
            }
        }
        ArrayList arrayList2 = new ArrayList();
        blockConfig.methodRules = arrayList2;
        JSONArray optJSONArray2 = jSONObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 142));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                HookDetector.BlockConfig.BlockRule blockRule = new HookDetector.BlockConfig.BlockRule();
                // optJSONObject returns null for a non-object entry. The rule is still created,
                // given that value and appended.
                blockRule.parseJson(optJSONArray2.optJSONObject(i2));
                blockConfig.methodRules.add(blockRule);
            }
        }
    }

    /**
     * Writes into the given object, or into a new one when it is null, and returns whichever
     * object was filled.
     */
    private static JSONObject writeExtraLists(HookDetector.BlockConfig blockConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 144), blockConfig.classNames);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 69), blockConfig.methodRules);
        return jSONObject;
    }

    /**
     * A model that is not a BlockConfig makes the cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readExtraLists((HookDetector.BlockConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeExtraLists((HookDetector.BlockConfig) jsonModel, jSONObject);
    }
}
