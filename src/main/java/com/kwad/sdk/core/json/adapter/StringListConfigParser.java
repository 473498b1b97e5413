package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.listconfig.ListConfigs;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** Converts a configuration made of string lists and a count to and from JSON. */
public final class StringListConfigParser implements JsonConverter {
   private static void fromJson(ListConfigs.ListConfig listconfig, JSONObject jsonobject) {
      if (jsonobject != null) {
         listconfig.items = new ArrayList();
         JSONArray jsonarray = jsonobject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 194));
         if (jsonarray != null) {
            for(int i = 0; i < jsonarray.length(); ++i) {
               listconfig.items.add((String) jsonarray.opt(i));
            }
         }

         listconfig.count = jsonobject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 179));
         listconfig.tags = new ArrayList();
         JSONArray jsonarray1 = jsonobject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 28));
         if (jsonarray1 != null) {
            for(int j = 0; j < jsonarray1.length(); ++j) {
               listconfig.tags.add((String) jsonarray1.opt(j));
            }
         }

         listconfig.excludes = new ArrayList();
         JSONArray jsonarray2 = jsonobject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 110));
         if (jsonarray2 != null) {
            for(int k = 0; k < jsonarray2.length(); ++k) {
               listconfig.excludes.add((String) jsonarray2.opt(k));
            }
         }

      }
   }

   private static JSONObject toJson(ListConfigs.ListConfig listConfig, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 204), listConfig.items);
      if (listConfig.count != 0) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 14), listConfig.count);
      }

      JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 176), listConfig.tags);
      JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 96), listConfig.excludes);
      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((ListConfigs.ListConfig)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((ListConfigs.ListConfig) model, json);
   }
}
