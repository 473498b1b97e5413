// Stands in for com.qq.e.ads.nativ.NativeExpressADView of the GDT ad SDK (closed, not served): a
// template ad that renders a plain view (onRenderSuccess), reports exposure when on a window, a click
// when tapped and a close when long-pressed (the template's close mark). No video, no price.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.StandInAd;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public static class AdData {
        public int getAdPatternType() {
            return 1;
        }
    }

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean exposed;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        StandInAd.MAIN.post(() -> {
            if (getChildCount() == 0) {
                android.view.View view = StandInAd.view(getContext());
                view.setOnClickListener(v -> listener.onADClicked(this));
                view.setOnLongClickListener(v -> {
                    listener.onADClosed(this);
                    return true;
                });
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            listener.onRenderSuccess(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && getChildCount() > 0) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
    }

    public AdData getBoundData() {
        return new AdData();
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() {
        return -1;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public String getApkInfoUrl() {
        return null;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }
}
