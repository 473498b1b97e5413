// Helper of the Baidu ad SDK stand-ins (closed SDK, not served): the plain view a stand-in ad shows
// (a solid block with the word "AD"), a plain dialog for full-screen ads shown on an activity, and the
// main-thread handler that their listener calls run on. A stand-in ad has no price ("0").
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class BaiduStandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final String NO_PRICE = "0";

    private BaiduStandIn() {
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x22, 0x55, 0xcc));
        view.setMinimumHeight(100);
        return view;
    }

    // Shows a full-screen ad: on an activity, a plain dialog (a tap is a click, dismissing it closes);
    // on any other context there is no window to show it in, so it closes at once.
    static void showFullScreen(Context context, Runnable onClick, Runnable onClose) {
        if (!(context instanceof Activity)) {
            MAIN.post(onClose);
            return;
        }
        Dialog dialog = new Dialog(context);
        TextView view = view(context);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
