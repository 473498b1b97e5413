/*
 * Keeps the JS callback from the most recent call under this handler's key and later uses it to
 * push a fixed trigger message to the page. handleJsCall only stores the callback. sendTrigger
 * wraps the message in a ResultPayload and answers through that callback. onDestroy drops the
 * callback, after which triggers are silently skipped.
 */
package com.kwad.components.ad.reward.state2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

public final class RewardStatusJsHandler implements WebViewHandler {

  private String TAG = NativeStringDecoder.decode(new byte[]{}, 249);

  private WebViewCallback jsResponder;

  {
    // Appending the instance hash code makes the log tag distinct for each handler instance.
    TAG += hashCode();
    Log2.d(TAG, NativeStringDecoder.decode(new byte[]{}, 61));
  }

  /**
   * jsResponder回调JS当前激励状态
   */
  private void sendMessage(String s) {
    // An empty or null message sends nothing, and neither does a missing responder.
    if (TextUtils.isEmpty(s)) {
      return;
    }
    if (jsResponder != null) {
      ResultPayload param = new ResultPayload();
      param.message = s;
      jsResponder.onSuccess(param);
    }
  }

  @Override
  public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
    Log2.d(TAG, StringDecoder.decode(new byte[]{}, 118) + callback);
    // Each call replaces the previous responder, so only the latest one receives triggers.
    this.jsResponder = callback;
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode(new byte[]{}, 159);
  }

  public final void sendTrigger() {
    Log2.d(TAG, NativeStringDecoder.decode(new byte[]{}, 10));
    sendMessage(NativeStringDecoder.decode(new byte[]{}, 118));
  }

  @Override
  public final void onDestroy() {
    Log2.d(TAG, NativeStringDecoder.decode(new byte[]{}, 201));
    jsResponder = null;
  }

  @KsJson
  public static class ResultPayload extends BaseJsonModel {

    public String message;
  }
}
