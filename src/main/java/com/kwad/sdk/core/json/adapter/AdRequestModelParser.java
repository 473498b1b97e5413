package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/** Converts an ad request model to and from JSON; zero values are not written. */
public final class AdRequestModelParser implements JsonConverter {
   private static void fromJson(AdRequestModel adrequestmodel, JSONObject jsonobject) {
      if (jsonobject != null) {
         adrequestmodel.adStyle = jsonobject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 217));
         adrequestmodel.taskType = jsonobject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 163));
         adrequestmodel.count = jsonobject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 154));
         adrequestmodel.requestTime = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 116));
      }
   }

   private static JSONObject toJSON(AdRequestModel adrequestmodel, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      int i = adrequestmodel.adStyle;
      if (i != 0) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 106), i);
      }

      int j = adrequestmodel.taskType;
      if (j != 0) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 252), j);
      }

      int k = adrequestmodel.count;
      if (k != 0) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 194), k);
      }

      long l = adrequestmodel.requestTime;
      if (l != 0L) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 5), l);
      }

      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((AdRequestModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJSON((AdRequestModel) model, json);
   }
}
