/*
 * Wraps another JSON model in an envelope with a fixed result value of 1, writing the wrapped
 * model as a nested value under a decoder-produced key; parsing is a no-op.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {
   /**
    * Always 1, unlike ErrorResult, whose code is passed in by the caller.
    */
   public final int result = 1;
   public final JsonModel wrapped;

   public ResultWrapper(JsonModel wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final void parseJson(@Nullable JSONObject json) {
   }

   @Override
   public final JSONObject toJson() {
      JSONObject json = new JSONObject();
      JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 148), this.result);
      JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 52), this.wrapped);
      return json;
   }
}
