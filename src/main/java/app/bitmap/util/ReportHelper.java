/*
 * Passes a report's tag and parameter map straight to EventReporter.reportEventWithMap, unchanged.
 */
package app.bitmap.util;

import android.content.Context;

import java.util.HashMap;

public class ReportHelper {

    public static void dispatchReport(Context context, String tag, HashMap<String, String> params) {
        EventReporter.reportEventWithMap(context, tag, params);
    }
}
