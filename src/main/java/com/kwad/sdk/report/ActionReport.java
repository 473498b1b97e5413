/*
 * Builds one report record as a JSON object: the extra info from the rule engine's provider, then
 * the scene, type, event time and a random identifier for this record.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.Iterator;
import java.util.UUID;

import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class ActionReport implements JsonModel {

   public String actionId = UUID.randomUUID().toString();

   public JSONObject params = new JSONObject();

   public ActionReport(String scene, String type, TrackEvent event) {
      // Reads the provider that RuleEngine.init stores, so init must have run first; before it the
      // provider is null.
      JSONObject extra = RuleEngine.getInstance().getInfoProvider().getExtraInfo();
      for (Iterator<String> iterator = extra.keys(); iterator.hasNext(); ) {
         String key = iterator.next();
         JsonUtils.put(params, key, extra.opt(key));
      }
      // The fixed entries are written after the copied ones, so any key clash is settled by these
      // writes.
      JsonUtils.putValue(params, StringDecoder.decodeString(new byte[]{}, 54),
              scene);
      JsonUtils.putValue(params, StringDecoder.decodeString(new byte[]{}, 69),
              type);
      JsonUtils.putValue(params, StringDecoder.decodeString(new byte[]{}, 85),
              event.timestamp);
      JsonUtils.putValue(params, NativeStringDecoder.decodeString(new byte[]{}, 148),
              actionId);
   }

   @Override
   public final JSONObject toJson() {
      // Returns the live params object, so changes made through it also show in toString.
      return params;
   }

   @NonNull
   @Override
   public final String toString() {
      return params.toString();
   }

}
