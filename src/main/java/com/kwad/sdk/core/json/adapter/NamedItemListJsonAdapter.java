/*
 * Converts a NamedItemList, whose items field holds NamedItem models, to and from JSON. Reading
 * builds a new list and lets each NamedItem parse its own array element, so the per-field rules
 * live in NamedItem's parsing. Writing hands the whole list to JsonUtils.putValue under a single
 * key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.module.base.item.NamedItem;
import com.kwad.sdk.module.base.item.NamedItemList;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListJsonAdapter implements JsonConverter {
   private static void readNamedItemListFields(NamedItemList list, JSONObject json) {
      if(json != null) {
         // The list is replaced before the array is looked up, so any earlier items are dropped. A
         // json without the array key leaves items as an empty list.
         list.items = new ArrayList();
         JSONArray array = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[0], 35));
         if(array != null) {
            for(int i = 0; i < array.length(); ++i) {
               BaseJsonModel item = new NamedItem();
               // Each index adds one NamedItem whatever the element holds, so the list length
               // always equals the array length.
               item.parseJson(array.optJSONObject(i));
               ((List) list.items).add(item);
            }
         }
      }

   }

   private static JSONObject writeNamedItemListFields(NamedItemList list, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // The list is written even when empty, unlike the scalar fields in the other adapters. How a
      // list is encoded is decided by JsonUtils.putValue.
      JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[0], 92), list.items);
      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readNamedItemListFields((NamedItemList)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return writeNamedItemListFields((NamedItemList)model, json);
   }
}
