/*
 * Converts a PackageInfo's single packageName string to and from JSON for the JsonConverter
 * interface. Parsing maps a missing or JSON-null value to "". Writing adds the key only when the
 * name is non-empty and returns the given object, or a new one when none was passed.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.JsPackageHandler.PackageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class PackageInfoJsonAdapter implements JsonConverter {
   /**
    * A null json leaves packageName untouched.
    */
   private static void readPackageInfoFields(PackageInfo info, JSONObject json) {
      if(json != null) {
         info.packageName = json.optString(NativeStringDecoder.decodeString(new byte[0], 127));
         if(JSONObject.NULL.toString().equals(info.packageName)) {
            info.packageName = "";
         }
      }

   }

   private static JSONObject writePackageInfoFields(PackageInfo info, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // Example: packageName "" or null returns the object unchanged.
      if(info.packageName != null && !info.packageName.equals("")) {
         JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 88), info.packageName);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readPackageInfoFields((PackageInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writePackageInfoFields((PackageInfo)model, json);
   }
}
