/*
 * Parsed reporting configuration: an upload interval and the ordered list of rules that RuleEngine
 * checks each event against.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleConfig implements JsonModel {

   /**
    * 上报间隔
    */
   public long intervalTime;

   public List<RuleItem> rules;

   /**
    * Falls back to 5000 for zero or negative values; for example an interval of -1 gives 5000.
    */
   public final long getIntervalTime() {
      if (this.intervalTime > 0) {
         return this.intervalTime;
      }

      return 5000;
   }

   public final void parseJson(@Nullable JSONObject jsonObject) {
      // A missing interval key also yields 5000.
      this.intervalTime = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 36), 5000);
      this.rules = new ArrayList<>();
      JSONArray ruleJsonArray = jsonObject.optJSONArray(
              NativeStringDecoder.decodeString(new byte[]{}, 233));
      if (ruleJsonArray != null) {
         for (int i = 0; i < ruleJsonArray.length(); i++) {
            RuleItem rule = new RuleItem();
            // An element that is not an object yields null here, and the RuleItem then keeps its
            // default fields.
            rule.parseJson(ruleJsonArray.optJSONObject(i));
            this.rules.add(rule);
         }
      }
   }

   @Override
   public final JSONObject toJson() {
      return null;
   }
}
