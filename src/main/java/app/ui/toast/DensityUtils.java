package app.ui.toast;

import android.content.Context;

/** Converts dp to pixels on the device's screen. */
public class DensityUtils {
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
