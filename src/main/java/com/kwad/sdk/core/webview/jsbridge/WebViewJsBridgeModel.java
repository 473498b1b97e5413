/*
 * Passes a web page's data request to a network requester. handleJsCall stores the caller's
 * callback, parses the JSON argument into a request with url, method and params, and starts the
 * request. The listener then forwards success or error to the stored callback. That callback is
 * shared state: each call replaces it and onDestroy clears it, so results that arrive after
 * destroy are dropped.
 */
package com.kwad.sdk.core.webview.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.request.WebCardRequester;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewJsBridgeModel implements WebViewHandler {
   private WebViewCallback callback;

   /**
    * The anonymous listener uses this to read the callback current when a result arrives, not the
    * one that was set when the request began.
    */
   public static WebViewCallback getCallback(WebViewJsBridgeModel model) {
      return model.callback;
   }

   private void requestData(WebViewJsBridgeModel.WebViewRequest request) {
      (new WebCardRequester()).request(request, new WebCardRequester.RequestListener() {
         @Override
         public final void onSuccess(@NonNull WebCardGetDataResponse response) {
            if (WebViewJsBridgeModel.getCallback(WebViewJsBridgeModel.this) != null) {
               WebViewJsBridgeModel.getCallback(WebViewJsBridgeModel.this).onSuccess(response);
            }

         }

         @Override
         public final void onError(int code, String msg) {
            if (WebViewJsBridgeModel.getCallback(WebViewJsBridgeModel.this) != null) {
               WebViewJsBridgeModel.getCallback(WebViewJsBridgeModel.this).onError(code, msg);
            }

         }
      });
   }

   @Override
   public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
      // Stored before parsing so that a parse failure can still be reported through it.
      this.callback = callback;
      WebViewJsBridgeModel.WebViewRequest request = new WebViewJsBridgeModel.WebViewRequest();

      try {
         request.parseJson(new JSONObject(data));
         this.requestData(request);
      } catch (JSONException e) {
         if (this.callback != null) {
            // The page is told about the bad argument with code -1 before the exception is logged,
            // so it does not wait for a reply that will never come.
            this.callback.onError(-1, Base64DecryptKt.decryptBase64(new byte[]{}, 208));
         }

         Log2.printStackTraceOnly(e);
      }

   }

   @Override
   @NonNull
   public final String getKey() {
      return Base64DecryptKt.decryptBase64(new byte[]{}, 251);
   }

   @Override
   public final void onDestroy() {
      this.callback = null;
   }

   @KsJson
   public static final class WebViewRequest extends BaseJsonModel implements JsonModel {
      public String url;
      public String method;
      public String params;
   }
}
