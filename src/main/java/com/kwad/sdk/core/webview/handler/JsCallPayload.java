/*
 * Holds the type, data and source strings of a bridge message and moves them to and from JSON
 * under keys produced by decoder calls.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsCallPayload implements JsonModel {
   public String type;
   public String data;
   public String source;

   @Override
   public final void parseJson(@Nullable JSONObject json) {
      // A null object leaves all three fields as they were, so a fresh instance keeps them null.
      if (json != null) {
         // optString returns an empty string rather than null when the key is absent, so after
         // parsing a non-null object none of the three fields is null.
         this.type = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 250));
         this.data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 183));
         this.source = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 211));
      }
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 227), this.type);
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 164), this.data);
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 235), this.source);
      return json;
   }
}
