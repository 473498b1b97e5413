// Stands in for the chart library's utilities (MPAndroidChart's, not served here), under the package
// that the app's copy of the library's pieces (src/main/java/chart) names: dp to pixels on this
// device's display.
package chart.util.geometry;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float dpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
