// Helper of the Pangle ad SDK stand-ins (closed SDK, not served): the plain view a stand-in ad shows (a
// solid block with the word "AD"), a plain dialog for full-screen ads, the main-thread handler that the
// listener calls run on, and the bidding members the ads share (no price: empty media extra info; win
// and loss notices go nowhere).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class PangleStandIn implements TTClientBidding {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xcc, 0x33, 0x33));
        view.setMinimumHeight(100);
        return view;
    }

    // A full-screen ad shown on an activity: a tap is a click, dismissing the dialog closes the ad.
    static void showFullScreen(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView view = view(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return 0;
    }

    public void win(Double price) {
    }

    public void loss(Double price, String reason, String winner) {
    }
}
