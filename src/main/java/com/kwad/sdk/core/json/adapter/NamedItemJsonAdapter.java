/*
 * Converts a NamedItem's name and value strings to and from JSON for the JsonConverter interface.
 * parseJson fills both fields from the object, and toJson puts back only the fields that are
 * non-empty. Both cast the model to NamedItem first, so a different model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.module.base.item.NamedItem;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NamedItemJsonAdapter implements JsonConverter {
   /**
    * Does nothing for a null json. Otherwise both fields end up non-null, because optString falls
    * back to "" and the text "null" is replaced with "".
    */
   private static void readNamedItemFields(NamedItem item, JSONObject json) {
      if(json != null) {
         item.name = json.optString(Base64DecryptKt.decryptBase64(new byte[0], 194));
         if(JSONObject.NULL.toString().equals(item.name)) {
            item.name = "";
         }

         item.value = json.optString(NativeStringDecoder.decodeString(new byte[0], 34));
         if(JSONObject.NULL.toString().equals(item.value)) {
            item.value = "";
         }
      }

   }

   /**
    * Returns the given object, or a new one if none was passed. A name of "x" with a null value
    * yields just the name entry.
    */
   private static JSONObject writeNamedItemFields(NamedItem item, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(item.name != null && !item.name.equals("")) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 197), item.name);
      }

      if(item.value != null && !item.value.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 225), item.value);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readNamedItemFields((NamedItem)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeNamedItemFields((NamedItem)model, json);
   }
}
