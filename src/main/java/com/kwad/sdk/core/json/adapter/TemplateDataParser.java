package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

/** Converts matrix template data to and from JSON; zero and empty values are not written. */
public final class TemplateDataParser implements JsonConverter {
   private static void fromJson(AdMatrixInfo.TemplateData templatedata, JSONObject jsonobject) {
      if (jsonobject != null) {
         templatedata.templateShowTime = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 230));
         templatedata.templateDelayTime = jsonobject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 233));
         templatedata.data = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 104));
         if (JSONObject.NULL.toString().equals(templatedata.data)) {
            templatedata.data = "";
         }

      }
   }

   private static JSONObject toJson(AdMatrixInfo.TemplateData templatedata, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      long l = templatedata.templateShowTime;
      if (l != 0L) {
         JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 205), l);
      }

      long m = templatedata.templateDelayTime;
      if (m != 0L) {
         JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 194), m);
      }

      String s = templatedata.data;
      if (s != null && !s.equals("")) {
         JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 234), templatedata.data);
      }

      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((AdMatrixInfo.TemplateData)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdMatrixInfo.TemplateData) model, json);
   }
}
