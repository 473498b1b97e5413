package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.hook.model.HookInfos;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

/** Converts a named, switchable list of hook configurations to and from JSON. */
public final class NamedItemListParser implements JsonConverter {
   private static void fromJson(HookInfos.NamedItemList nameditemlist, JSONObject jsonobject) {
      if (jsonobject != null) {
         nameditemlist.name = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 28));
         if (JSONObject.NULL.toString().equals(nameditemlist.name)) {
            nameditemlist.name = "";
         }

         nameditemlist.enabled = jsonobject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
         nameditemlist.items = new ArrayList();
         JSONArray jsonarray = jsonobject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 134));
         if (jsonarray != null) {
            for(int i = 0; i < jsonarray.length(); ++i) {
               HookInfos.HookConfigInfo hookconfiginfo = new HookInfos.HookConfigInfo();
               hookconfiginfo.parseJson(jsonarray.optJSONObject(i));
               nameditemlist.items.add(hookconfiginfo);
            }
         }

      }
   }

   private static JSONObject toJSON(HookInfos.NamedItemList nameditemlist, JSONObject jsonobject) {
      JSONObject object;
      if (jsonobject == null) {
         object = new JSONObject();
      } else {
         object = jsonobject;
      }

      String s = nameditemlist.name;
      if (s != null && !s.equals("")) {
         JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 60), nameditemlist.name);
      }

      if (nameditemlist.enabled) {
         JsonUtils.putValue(object, NativeStringDecoder.decodeString(new byte[]{}, 180), nameditemlist.enabled);
      }

      JsonUtils.putValue(object, Base64DecryptKt.decryptBase64(new byte[]{}, 221), nameditemlist.items);
      return object;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.fromJson((HookInfos.NamedItemList)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJSON((HookInfos.NamedItemList) model, json);
   }
}
