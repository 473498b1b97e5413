/*
 * Shows a call button on the reward end card and handles taps on it. When the end card appears and
 * was not skipped, screen orientation 1 uses the left button and any other value uses the right
 * one; the chosen button gets the call text and this click listener, and a show action is
 * reported. A tap goes through AdClickHandler, whose callback reports the click and then tells the
 * interaction listener. Unbinding hides both buttons so the next bind starts with neither visible.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.report.ViewLocateUtil;
import com.kwad.components.core.convert.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

/**
 * 结束页呼转按钮
 */
public final class EndCallPresenter extends BasePresenter implements View.OnClickListener, RewardEndPresenter {

  /**
   * 呼转按钮
   */
  private TextView leftCallButton;
  /**
   * Only one of the two buttons is shown at a time, picked by orientation in bindCallButtons.
   */
  private TextView rightCallButton;

  private void reportEndCallShow() {
    // Action code 17 is sent with the template and extra report data each time the buttons are
    // bound.
    AdLogReporter.reportAction(callerContext.mAdTemplate, 17, callerContext.mReportExtData);
  }

  /**
   * 按屏幕方向展示呼转按钮
   */
  private void bindCallButtons() {
    String callTitle = com.kwad.sdk.core.response.adinfo.AdCallInfoHelper.getCallButtonText(callerContext.mAdTemplate);

    // Orientation 1 selects the left button; every other value falls through to the right one.
    if (callerContext.mScreenOrientation == 1) {
      rightCallButton.setVisibility(View.GONE);
      leftCallButton.setText(callTitle);
      leftCallButton.setVisibility(View.VISIBLE);
      // The listener is set only on the visible button, so the hidden one never delivers clicks
      // here.
      leftCallButton.setOnClickListener(this);
    } else {
      leftCallButton.setVisibility(View.GONE);
      rightCallButton.setText(callTitle);
      rightCallButton.setVisibility(View.VISIBLE);
      rightCallButton.setOnClickListener(this);
    }
    reportEndCallShow();
  }

  /**
   * 上报电话点击
   */
  private void reportCallClick() {
    // Carries the root container's touch coordinates and click type 39 into the click report.
    ReportParamsBuilder builder = new ReportParamsBuilder().setTouchCoords(callerContext.mRootContainer.getTouchCoords())
        .setClickType(39);
    ViewLocateUtil.reportClick(callerContext.mAdTemplate, Base64DecryptKt.decrypt(new byte[]{}, 187),
        NativeStringDecoder.decode(new byte[]{}, 48), builder, callerContext.mReportExtData);
  }

  private void notifyAdClick() {
    callerContext.mAdInteractionListener.onAdClicked();
  }

  @Override
  public final void onBind() {
    super.onBind();
  }

  @Override
  public final void onEndCardShow() {
    // A skipped end card leaves both buttons hidden and sends no show report.
    if (callerContext.mEndCardSkipped) {
      return;
    }
    bindCallButtons();
  }

  @Override
  public final void onClick(View v) {
    // Ignores clicks from any view other than the two call buttons.
    if (v != leftCallButton && v != rightCallButton) {
      return;
    }

    // Auto-download is turned off, so the click is only reported when the handler calls
    // onAdClicked.
    AdClickHandler.handleClick(new AdClickHandler.Builder(v.getContext())
        .setAdTemplate(callerContext.mAdTemplate)
        .setApkDownloadHelper(callerContext.mApkDownloadHelper)
        .setAutoDownload(false)
        .setClickSource(1)
        .setClickListener(new AdClickHandler.ClickListener() {
          @Override
          public void onAdClicked() {
            reportCallClick();
            notifyAdClick();
          }
        }));
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
    rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    leftCallButton.setVisibility(View.GONE);
    rightCallButton.setVisibility(View.GONE);
  }
}
