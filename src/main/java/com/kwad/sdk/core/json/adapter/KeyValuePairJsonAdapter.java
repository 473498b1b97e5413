/*
 * Converts a KeyValuePair and its two string fields to and from JSON through the JsonConverter
 * interface. Each public method casts the model and delegates to a static helper. Reading never
 * leaves a field null. Writing omits any field that is null or empty, so a pair with an empty
 * value round-trips to an object that has only the key entry.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsKeyValueHandler.KeyValuePair;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class KeyValuePairJsonAdapter implements JsonConverter {
   /**
    * A null json is ignored. Otherwise key and value are both reassigned, with a missing or
    * JSON-null entry becoming "".
    */
   private static void readKeyValuePairFields(KeyValuePair pair, JSONObject json) {
      if(json != null) {
         pair.key = json.optString(NativeStringDecoder.decodeString(new byte[0], 185));
         if(JSONObject.NULL.toString().equals(pair.key)) {
            pair.key = "";
         }

         pair.value = json.optString(NativeStringDecoder.decodeString(new byte[0], 50));
         if(JSONObject.NULL.toString().equals(pair.value)) {
            pair.value = "";
         }
      }

   }

   /**
    * Reuses the caller's object when one is given, so any keys already in it are kept alongside
    * these two.
    */
   private static JSONObject writeKeyValuePairFields(KeyValuePair pair, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Example: key "a" with value "" puts one entry and leaves the value out entirely.
      if(pair.key != null && !pair.key.equals("")) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 21), pair.key);
      }

      if(pair.value != null && !pair.value.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 211), pair.value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readKeyValuePairFields((KeyValuePair)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeKeyValuePairFields((KeyValuePair)model, json);
   }
}
