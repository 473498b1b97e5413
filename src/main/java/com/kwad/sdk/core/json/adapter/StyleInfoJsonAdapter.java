/*
 * Converts an AdMatrixInfo.StyleInfo's title string to and from JSON for the JsonConverter
 * interface. A missing or JSON-null title is read as "". An empty or null title is not written, so
 * the object passed to toJson comes back unchanged.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class StyleInfoJsonAdapter implements JsonConverter {
   /**
    * Null json leaves the title as it was.
    */
   private static void readStyleInfo(AdMatrixInfo.StyleInfo info, JSONObject json) {
      if(json != null) {
         info.title = json.optString(NativeStringDecoder.decodeString(new byte[0], 183));
         if(JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }
      }

   }

   /**
    * Creates a new object only when json is null; otherwise the caller's object is modified and
    * returned.
    */
   private static JSONObject writeStyleInfo(AdMatrixInfo.StyleInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 209), info.title);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readStyleInfo((AdMatrixInfo.StyleInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeStyleInfo((AdMatrixInfo.StyleInfo)model, json);
   }
}
