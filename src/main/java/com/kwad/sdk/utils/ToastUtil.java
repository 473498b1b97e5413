/*
 * Posts the toast to the main thread through HandlerUtils, so callers on any thread can show one
 * without touching the UI thread themselves.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast on the main thread. */
public final class ToastUtil {
    public static void showToast(final Context context, final String message) {
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
