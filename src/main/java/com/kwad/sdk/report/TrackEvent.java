/*
 * One tracked event: scene, type, target, creation time and the probability of the rule that
 * matched it, serialised by toJson for reporting.
 */
package com.kwad.sdk.report;

import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class TrackEvent implements JsonModel {

   public String scene;
   public String type;
   public String target;

   /**
    * Set when the object is created, so events queued before init keep their original time.
    */
   public long timestamp = System.currentTimeMillis();
   public double probability;

   public static TrackEvent create() {
      return new TrackEvent();
   }

   public final TrackEvent setScene(String scene) {
      this.scene = scene;
      return this;
   }

   public final TrackEvent setType(String type) {
      this.type = type;
      return this;
   }

   public final TrackEvent setTarget(String target) {
      this.target = target;
      return this;
   }

   public final TrackEvent setProbability(double probability) {
      this.probability = probability;
      return this;
   }


   @Override
   public final JSONObject toJson() {
      // Writes the probability and its rounded reciprocal (0.25 gives 4), then the time, scene,
      // type and target. The reciprocal needs a non-zero probability, which RuleEngine sets from
      // the matched rule before ActionCache gets the event.
      JSONObject object = new JSONObject();
      JsonUtils.put(object, NativeStringDecoder.decodeString(new byte[]{}, 47),
              this.probability);
      JsonUtils.put(object,
              NativeStringDecoder.decodeString(new byte[]{}, 235),
              RuleUtils.reciprocal(this.probability));
      JsonUtils.putValue(object,
              NativeStringDecoder.decodeString(new byte[]{}, 214), this.timestamp);
      JsonUtils.putValue(object,
              NativeStringDecoder.decodeString(new byte[]{}, 43), this.scene);
      JsonUtils.putValue(object,
              NativeStringDecoder.decodeString(new byte[]{}, 228), this.type);
      JsonUtils.putValue(object, StringDecoder.decodeString(new byte[]{}, 247),
              this.target);
      return object;
   }
}
