/*
 * Both checks read the current configuration's orientation, so an undefined orientation makes both
 * of them return false.
 */
package app.ui.toast;

import android.content.Context;
import android.content.res.Configuration;

/** View helpers of the ad views: the screen's orientation. */
public class ViewUtils {
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
