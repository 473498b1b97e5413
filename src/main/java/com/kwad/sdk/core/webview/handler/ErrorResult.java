/*
 * Turns a numeric result code and an error message into a JSON object for the web side; parsing
 * does nothing, so both final fields only ever come from the constructor.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {
   private final String errorMsg;
   private final int result;

   public ErrorResult(int result, String msg) {
      this.result = result;
      this.errorMsg = msg;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      // The code and the message go under two separate keys produced by the string decoder.
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 46), this.result);
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 43), this.errorMsg);
      return json;
   }
}
