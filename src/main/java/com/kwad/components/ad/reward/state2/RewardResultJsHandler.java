/*
 * Turns a JS bridge call into a native reward-result callback. handleJsCall parses the JSON
 * payload into a RewardParams and posts delivery to the UI thread, where the stored listener
 * receives it. onDestroy clears the listener, so results arriving afterwards are dropped.
 */
package com.kwad.components.ad.reward.state2;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.SafeTask;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardResultJsHandler implements WebViewHandler {

  private RewardResultListener listener;

  public RewardResultJsHandler(RewardResultListener listener) {
    this.listener = listener;
  }

  @Override
  public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
    try {
      final RewardParams rewardResult = new RewardParams();
      rewardResult.parseJson(new JSONObject(data));
      // The null check runs inside the UI-thread task, so a destroy between parsing and running
      // suppresses the callback.
      HandlerUtils.runOnUiThread(new SafeTask() {
        @Override
        public void doTask() {
          if (listener != null) {
            listener.onRewardResult(rewardResult);
          }
        }
      });
    } catch (JSONException e) {
      // Malformed JSON is only logged, and no result reaches the listener.
      com.kwad.sdk.core.logger.Log2.printStackTraceOnly(e);
    }
  }

  @NonNull
  @Override
  public final String getKey() {
    return NativeStringDecoder.decode(new byte[]{},
        124);
  }

  /**
   * 释放监听
   */
  @Override
  public final void onDestroy() {
    listener = null;
  }
}
