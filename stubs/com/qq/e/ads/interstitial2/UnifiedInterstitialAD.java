// Stands in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD of the GDT ad SDK (closed, not
// served): loading serves a plain ad (receive, cached, rendered); show and showFullScreenAD open it in
// a plain dialog (opened, exposure), a tap is a click, and closing it (close() or dismissing the
// dialog) closes the ad; a full-screen ad with a reward listener rewards before it closes.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAd;
import com.qq.e.ads.cfg.VideoOption;

import java.util.HashMap;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private ADRewardListener rewardListener;
    private boolean fullScreen;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setRewardListener(ADRewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    public int getAdPatternType() {
        return 1;
    }

    public void loadAD() {
        load(false);
    }

    public void loadFullScreenAD() {
        load(true);
    }

    private void load(boolean fullScreen) {
        this.fullScreen = fullScreen;
        StandInAd.MAIN.post(() -> {
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        show(activity);
    }

    public void show(Activity host) {
        if (dialog != null) {
            return;
        }
        dialog = StandInAd.dialog(host, listener::onADClicked, () -> {
            if (fullScreen && rewardListener != null) {
                rewardListener.onReward(new HashMap<>());
            }
            listener.onADClosed();
        });
        listener.onADOpened();
        listener.onADExposure();
    }

    public void showFullScreenAD(Activity host) {
        show(host);
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dialog = null;
    }
}
