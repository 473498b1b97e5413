/*
 * Bridge handler with an empty key that answers each call with failure code -1; it holds no state,
 * so onDestroy has nothing to release.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import app.crypto.strings.Base64DecryptKt;

public final class NoopCallHandler implements WebViewHandler {
   // Rejects every call with an error.
   @Override
   public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
      callback.onError(-1, Base64DecryptKt.decryptBase64(new byte[]{}, 11));
   }

   @Override
   @NonNull
   public final String getKey() {
      return "";
   }

   @Override
   public final void onDestroy() {
   }
}
