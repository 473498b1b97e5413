// Helper of the GDT ad SDK stand-ins (closed SDK, not served): the plain view that a stand-in ad
// shows where the SDK renders one (a solid block with the word "AD"), a plain dialog for the
// full-screen ads, and the main-thread handler that their listener calls run on.
package com.qq.e.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x66, 0x99));
        view.setMinimumHeight(100);
        return view;
    }

    // A full-screen ad: the view is its content, a tap on it is a click; dismissing it closes the ad.
    public static Dialog dialog(Activity activity, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView view = view(activity);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
