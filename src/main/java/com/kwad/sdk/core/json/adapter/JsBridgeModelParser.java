package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsBridgeHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/** Converts the JS bridge model to and from JSON; a zero type is not written. */
public final class JsBridgeModelParser implements JsonConverter {
   private static void fromJson(JsBridgeHandler.JsBridgeModel js, JSONObject jsonobject) {
      if (jsonobject != null) {
         js.type = jsonobject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 215));
      }
   }

   private static JSONObject toJSON(JsBridgeHandler.JsBridgeModel js, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      int i = js.type;
      if (i != 0) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 13), i);
      }

      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      fromJson((JsBridgeHandler.JsBridgeModel)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJSON((JsBridgeHandler.JsBridgeModel) model, json);
   }
}
