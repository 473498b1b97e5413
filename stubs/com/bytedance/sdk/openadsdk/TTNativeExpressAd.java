// Stands in for com.bytedance.sdk.openadsdk.TTNativeExpressAd of the Pangle ad SDK (closed, not served):
// a template ad whose view is a plain block; render reports success, it is shown when on a window, a
// tap is a click and a long press opens its dislike (the template's close mark). No video, no price.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Render never fails and posts the fixed sizes -1 and -2, not a measured size; clicks and the show
 * pass type 0, and the show fires only on the first attach. The video listener, the interrupt flag
 * and the dislike activity are ignored; destroy only drops the listener, so a long press still
 * opens the dislike.
 */
public class TTNativeExpressAd extends PangleStandIn {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();

        void onVideoError(int errorCode, int extraCode);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();

        void onClickRetry();
    }

    private final View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context) {
        view = view(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 0);
            }
        });
        view.setOnLongClickListener(v -> {
            if (dislike != null) {
                TTAdDislike dialog = new TTAdDislike();
                dialog.setDislikeInteractionCallback(dislike);
                dialog.showDislikeDialog();
            }
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdShow(v, 0);
                }
                v.removeOnAttachStateChangeListener(this);
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void render() {
        MAIN.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, -1, -2);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
