// Stands in for com.qq.e.ads.rewardvideo.RewardVideoAD of the GDT ad SDK (closed, not served): loading
// serves a plain ad (load, cached); showAD opens it in a plain dialog (show, exposure); there is no
// video to play, so it counts as watched at once (complete, reward); a tap is a click, and dismissing
// the dialog closes the ad.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.StandInAd;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        StandInAd.MAIN.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        StandInAd.dialog(activity, listener::onADClick, listener::onADClose);
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
    }
}
