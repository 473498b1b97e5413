/*
 * Converts a StatusInfo to and from JSON. A StatusInfo combines two int codes, two nested models
 * and a list of AdRequestModel entries. Reading creates new nested objects and a new list, then
 * lets each nested model and list element parse its own sub-object, so their field rules are
 * defined in those models. Writing puts the ints only when they are nonzero, but always passes the
 * nested models and the list on to JsonUtils, which decides how a null value is treated.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoJsonAdapter implements JsonConverter {
   /**
    * With a null json nothing changes, including the nested models and the list.
    */
   private static void readStatusInfo(StatusInfo info, JSONObject json) {
      if(json != null) {
         // A missing int key yields 0, the same value that toJson treats as absent.
         info.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[0], 207));
         info.errorCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[0], 168));
         // The nested models are created even when their sub-object is missing; in that case
         // optJSONObject passes null to their parseJson.
         info.splashAdInfo = new StatusInfo.SplashAdInfo();
         info.splashAdInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 11)));
         info.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
         info.nativeAdRequestInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[0], 132)));
         // Replacing the list first means a json without the array still ends with an empty,
         // non-null list.
         info.adInfoList = new ArrayList();
         JSONArray array = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[0], 167));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BaseJsonModel item = new AdRequestModel();
               // One AdRequestModel is added per array index, so three elements give three
               // entries.
               item.parseJson(array.optJSONObject(i));
               ((List) info.adInfoList).add(item);
            }
         }
      }

   }

   private static JSONObject writeStatusInfo(StatusInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      if(info.status != 0) {
         JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 5), info.status);
      }

      if(info.errorCode != 0) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 161), info.errorCode);
      }

      // The nested models go through putJsonModel, while the list below goes through putValue.
      JsonUtils.putJsonModel(result, Base64DecryptKt.decryptBase64(new byte[0], 245), info.splashAdInfo);
      JsonUtils.putJsonModel(result, NativeStringDecoder.decodeString(new byte[0], 73), info.nativeAdRequestInfo);
      JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 119), info.adInfoList);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readStatusInfo((StatusInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeStatusInfo((StatusInfo)model, json);
   }
}
