package app.ads.sdk.common.display;

import android.content.Context;
import android.content.res.Configuration;

/** Display helpers of the ad views. */
public class AppUtils {
    /** True on a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
