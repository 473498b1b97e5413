/*
 * Converts an AdMatrixInfo.Styles, which holds a list of MatrixTemplate models, to and from JSON.
 * Reading rebuilds the list and lets each template parse its array element. Writing places the
 * whole list under one key through JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesJsonAdapter implements JsonConverter {
   private static void readStyles(AdMatrixInfo.Styles styles, JSONObject json) {
      if(json != null) {
         // The list is reset before the lookup, so templates from an earlier parse are discarded.
         // A missing array leaves an empty list.
         styles.templateList = new ArrayList();
         JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 27));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BaseJsonModel template = new AdMatrixInfo.MatrixTemplate();
               // Every index adds a template even if that element is not an object, keeping the
               // list the same length as the array.
               template.parseJson(array.optJSONObject(i));
               ((List) styles.templateList).add(template);
            }
         }
      }

   }

   private static JSONObject writeStyles(AdMatrixInfo.Styles styles, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // The list is written even when it is empty. Encoding of the list is left to JsonUtils.
      JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 14), styles.templateList);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readStyles((AdMatrixInfo.Styles)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeStyles((AdMatrixInfo.Styles)model, json);
   }
}
