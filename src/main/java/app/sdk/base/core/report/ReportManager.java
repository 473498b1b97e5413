package app.sdk.base.core.report;

import android.content.Context;

import java.util.HashMap;

import app.bootstrap.StatsReporter;

/** Reports a one-time event with its parameters: hands it on to the app's stats. */
public class ReportManager {
    public static ReportManager instance = new ReportManager();

    public void report(Context context, String name, HashMap<String, String> parameters) {
        StatsReporter.report(name, parameters);
    }
}
