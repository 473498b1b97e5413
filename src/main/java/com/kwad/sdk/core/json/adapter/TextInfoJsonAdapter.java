/*
 * Converts a BlockRule's className and methodName strings to and from JSON for the JsonConverter
 * interface, even though the class is named for text info. Parsing assigns both strings, mapping a
 * missing or JSON-null value to "". Writing puts only the non-empty ones.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.detect.HookDetector.BlockConfig.BlockRule;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TextInfoJsonAdapter implements JsonConverter {
   /**
    * Ignores a null json. Otherwise neither field is left null.
    */
   private static void readBlockRuleFields(BlockRule rule, JSONObject json) {
      if(json != null) {
         rule.className = json.optString(NativeStringDecoder.decodeString(new byte[0], 86));
         if(JSONObject.NULL.toString().equals(rule.className)) {
            rule.className = "";
         }

         rule.methodName = json.optString(NativeStringDecoder.decodeString(new byte[0], 209));
         if(JSONObject.NULL.toString().equals(rule.methodName)) {
            rule.methodName = "";
         }
      }

   }

   /**
    * Returns the caller's object with up to two keys added, or a new object when none was passed.
    * With both fields empty, nothing is added.
    */
   private static JSONObject writeBlockRuleFields(BlockRule rule, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(rule.className != null && !rule.className.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 33), rule.className);
      }

      if(rule.methodName != null && !rule.methodName.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 53), rule.methodName);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readBlockRuleFields((BlockRule)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeBlockRuleFields((BlockRule)model, json);
   }
}
