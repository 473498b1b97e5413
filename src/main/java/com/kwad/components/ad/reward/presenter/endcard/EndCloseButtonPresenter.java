/*
 * Controls the reward end card's close button: when it appears, what a tap does, and hiding it
 * again. onBind reads the ad's close-restriction flag, and onEndCardShow then shows the button at
 * once when the delay is 0, or posts a delayed runnable otherwise. The runnable does nothing if
 * the activity is gone or finishing. A tap either dismisses the playable manager, for the pendant
 * and action-bar sources, or runs the normal reward close flow. onUnbind hides the button and
 * cancels any pending show.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;

import com.kwad.components.ad.reward.RewardPlayableManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.presenter.RewardPlayHelper;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.text.TextBuilder;
import app.crypto.strings.Base64DecryptKt;

/**
 * 结束页关闭按钮
 */
public final class EndCloseButtonPresenter extends BasePresenter implements View.OnClickListener, RewardEndPresenter {

  private View closeButton;
  /**
   * Set in onBind, so showCloseButton must run after bind to see the current ad's value.
   */
  private boolean closeEnabled;

  private final Runnable showCloseRunnable = new Runnable() {
    @Override
    public void run() {
      if (getActivity() != null && !getActivity().isFinishing()) {
        showCloseButton();
      }
    }
  };

  private void showCloseButton() {
    String logTag = NativeStringDecoder.decode(new byte[]{}, 196);
    TextBuilder.appendLog(new StringBuilder(Base64DecryptKt.decrypt(new byte[]{}, 224)).append(callerContext.mHideEndClose)
            .append(Base64DecryptKt.decrypt(new byte[]{}, 132)), closeEnabled, logTag);
    // The button stays hidden only when both the hide flag and the restriction are true; either
    // one alone still shows it.
    if (callerContext.mHideEndClose && closeEnabled) {
      // 强制不显示关闭
      return;
    }
    closeButton.setVisibility(View.VISIBLE);
    // Alpha is reset to 0 first, so every show fades in from invisible over 500 ms.
    closeButton.setAlpha(0f);
    closeButton.animate().alpha(1).setDuration(500).start();
  }

  @Override
  public final void onBind() {
    super.onBind();
    closeEnabled = com.kwad.sdk.core.response.adinfo.AdInfoHelper.isCloseRestricted(
        AdTemplateHelper.getAdInfo(callerContext.mAdTemplate));
  }

  @Override
  public final void onEndCardShow() {
    if (callerContext.mEndCardSkipped) {
      return;
    }
    // For example, a delay of 0 shows the button synchronously; a delay of 3000 posts the runnable
    // to run after 3000 ms on the UI thread.
    long closeDelay = callerContext.mEndCloseDelay;
    if (closeDelay == 0) {
      showCloseRunnable.run();
    } else {
      HandlerUtils.runOnUiThreadDelay(showCloseRunnable, closeDelay);
    }
  }

  @Override
  public final void onClick(View v) {
    if (v != closeButton) {
      return;
    }

    // 点击关闭
    PlayableSource source = callerContext.getPlayableSource();
    // 由挂件或操作栏打开时不走关闭流程
    if (source != null && (source.equals(PlayableSource.PENDANT_CLICK_NOT_AUTO)
        || source.equals(PlayableSource.PENDANT_CLICK_AUTO) ||
        source.equals(PlayableSource.PENDANT_AUTO)
        || source.equals(PlayableSource.ACTIONBAR_CLICK))) {
      // These four sources close only the playable overlay, not the reward flow.
      RewardPlayableManager.getInstance().dismiss();
    } else {
      RewardPlayHelper.handleRewardClose(callerContext);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    closeButton = findViewById(R.id.ksad_end_close_btn);
    closeButton.setOnClickListener(this);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    closeButton.setVisibility(View.GONE);
    // Removing the runnable stops a delayed show from making the button visible after unbind.
    HandlerUtils.removeCallbacks(showCloseRunnable);
  }
}
