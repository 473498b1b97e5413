// Helper of the Kuaishou ad SDK stand-ins (com.kwad.sdk.api; closed SDK, not served): the base of a
// served ad (no price: its eCPM is 0; bid prices and exposure-failure notices go nowhere), the plain
// view a stand-in ad shows (a solid block with the word "AD"), a plain dialog for full-screen ads shown
// on an activity, and the main-thread handler that the listener calls run on.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public abstract class KsStandIn {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public boolean isAdEnable() {
        return true;
    }

    public int getECPM() {
        return 0;
    }

    public void setBidEcpm(int price) {
    }

    public void reportAdExposureFailed(int reason, AdExposureFailedReason info) {
    }

    static TextView view(Context context) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0xee, 0x55, 0x22));
        view.setMinimumHeight(100);
        return view;
    }

    // Shows a full-screen ad: on an activity, a plain dialog (shown, a tap is a click, dismissing it
    // closes); on any other context there is no window to show it in, so it closes at once.
    static void showFullScreen(Context context, Runnable onShow, Runnable onClick, Runnable onClose) {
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
        MAIN.post(onShow);
    }
}
