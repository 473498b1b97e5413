/*
 * Converts a TKAdLiveShopItemInfo and its four string fields (itemId, imageUrl, title and price)
 * to and from JSON. parseJson always assigns all four fields, turning a missing key or JSON null
 * into "". toJson writes only the non-empty ones into the given or new object. Both methods cast
 * the model first, so another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TKAdLiveShopItemInfoJsonAdapter implements JsonConverter {
   /**
    * Skipped entirely for a null json, so every field keeps its prior value.
    */
   private static void readTKAdLiveShopItemInfo(TKAdLiveShopItemInfo info, JSONObject json) {
      if(json != null) {
         info.itemId = json.optString(NativeStringDecoder.decodeString(new byte[0], 16));
         if(JSONObject.NULL.toString().equals(info.itemId)) {
            info.itemId = "";
         }

         info.imageUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[0], 178));
         if(JSONObject.NULL.toString().equals(info.imageUrl)) {
            info.imageUrl = "";
         }

         info.title = json.optString(NativeStringDecoder.decodeString(new byte[0], 166));
         if(JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         // price is read as a string, not a number, so a numeric JSON value comes back as its text
         // form.
         info.price = json.optString(Base64DecryptKt.decryptBase64(new byte[0], 240));
         if(JSONObject.NULL.toString().equals(info.price)) {
            info.price = "";
         }
      }

   }

   /**
    * Example: itemId "7", title "" and the rest null add only the itemId entry.
    */
   private static JSONObject writeTKAdLiveShopItemInfo(TKAdLiveShopItemInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(info.itemId != null && !info.itemId.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 185), info.itemId);
      }

      if(info.imageUrl != null && !info.imageUrl.equals("")) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 143), info.imageUrl);
      }

      if(info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 122), info.title);
      }

      if(info.price != null && !info.price.equals("")) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 238), info.price);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readTKAdLiveShopItemInfo((TKAdLiveShopItemInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeTKAdLiveShopItemInfo((TKAdLiveShopItemInfo)model, json);
   }
}
