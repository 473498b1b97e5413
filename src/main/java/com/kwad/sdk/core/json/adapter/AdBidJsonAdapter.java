/*
 * Converts an AdBid to and from a JSONObject, serving as the JsonConverter for that model.
 * parseJson and toJson each cast the model to AdBid and hand off to one private static helper, so
 * passing any other model type throws ClassCastException. Reading copies three numbers and two
 * strings out of the JSON. Writing copies back only the fields that hold a non-default value. Each
 * JSON key is produced by a decoder call at the point of use, and no key is kept in a field.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdBidJsonAdapter implements JsonConverter {
   /**
    * When json is null the bid keeps its current values. Otherwise all five fields are
    * overwritten, and a missing key gives 0 for the numbers or an empty string for the strings.
    */
   private static void readAdBidFields(AdBid bid, JSONObject json) {
      if(json != null) {
         bid.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[0], 150));
         bid.ecpm = json.optLong(Base64DecryptKt.decryptBase64(new byte[0], 178));
         bid.bidEcpm = json.optInt(NativeStringDecoder.decodeString(new byte[0], 118));
         bid.winNoticeUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[0], 119));
         // optString turns a JSON null into the text "null", and so does a literal "null" string.
         // Both are mapped to "" so callers get one empty value for them.
         if(JSONObject.NULL.toString().equals(bid.winNoticeUrl)) {
            bid.winNoticeUrl = "";
         }

         bid.materialId = json.optString(Base64DecryptKt.decryptBase64(new byte[0], 195));
         if(JSONObject.NULL.toString().equals(bid.materialId)) {
            bid.materialId = "";
         }
      }

   }

   /**
    * Writes into the caller's object, or into a new one when json is null, and returns that
    * object. A field that is zero, null or empty adds no key, so a freshly constructed bid returns
    * the object with nothing added.
    */
   private static JSONObject writeAdBidFields(AdBid bid, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(bid.creativeId != 0L) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 78), bid.creativeId);
      }

      if(bid.ecpm != 0L) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 10), bid.ecpm);
      }

      if(bid.bidEcpm != 0) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 79), bid.bidEcpm);
      }

      if(bid.winNoticeUrl != null && !bid.winNoticeUrl.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 63), bid.winNoticeUrl);
      }

      if(bid.materialId != null && !bid.materialId.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 95), bid.materialId);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readAdBidFields((AdBid)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeAdBidFields((AdBid)model, json);
   }
}
