package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/** Converts a template configuration to and from JSON; empty strings are not written. */
public final class TemplateConfigParser implements JsonConverter {
   private static void fromJson(TemplateConfig templateconfig, JSONObject jsonobject) {
      if (jsonobject != null) {
         templateconfig.h5Url = jsonobject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 244));
         if (JSONObject.NULL.toString().equals(templateconfig.h5Url)) {
            templateconfig.h5Url = "";
         }

         templateconfig.h5Version = jsonobject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 220));
         if (JSONObject.NULL.toString().equals(templateconfig.h5Version)) {
            templateconfig.h5Version = "";
         }

         templateconfig.h5Checksum = jsonobject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 83));
         if (JSONObject.NULL.toString().equals(templateconfig.h5Checksum)) {
            templateconfig.h5Checksum = "";
         }

      }
   }

   private static JSONObject toJson(TemplateConfig templateconfig, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      String s = templateconfig.h5Url;
      if (s != null && !s.equals("")) {
         JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 226), templateconfig.h5Url);
      }

      String s1 = templateconfig.h5Version;
      if (s1 != null && !s1.equals("")) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 255), templateconfig.h5Version);
      }

      String s2 = templateconfig.h5Checksum;
      if (s2 != null && !s2.equals("")) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 15), templateconfig.h5Checksum);
      }

      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((TemplateConfig)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((TemplateConfig) model, json);
   }
}
