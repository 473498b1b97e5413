package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/** Converts the coupon template configuration map to and from JSON. */
public final class TemplateConfigMapParser implements JsonConverter {
   private static void fromJson(SdkConfigData.TemplateConfigMap templateconfigmap, JSONObject jsonobject) {
      if (jsonobject != null) {
         TemplateConfig templateconfig = new TemplateConfig();
         templateconfigmap.couponOpenConfig = templateconfig;
         templateconfig.parseJson(jsonobject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 50)));
         TemplateConfig templateconfig1 = new TemplateConfig();
         templateconfigmap.couponInfoConfig = templateconfig1;
         templateconfig1.parseJson(jsonobject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 20)));
      }
   }

   private static JSONObject toJSONObject(SdkConfigData.TemplateConfigMap templateconfigmap, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      JsonUtils.putModel(object, Base64DecryptKt.decryptBase64(new byte[]{}, 133), templateconfigmap.couponOpenConfig);
      JsonUtils.putModel(object, NativeStringDecoder.decodeString(new byte[]{}, 1), templateconfigmap.couponInfoConfig);
      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((SdkConfigData.TemplateConfigMap)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJSONObject((SdkConfigData.TemplateConfigMap) model, json);
   }
}
