/*
 * Turns each load step of an offline component into one debug log line under the CompoReporter
 * tag. The line is the step name, position id, duration and a detail, separated by spaces.
 */
package com.kwad.components.core.offline.report;

import com.kwad.sdk.core.logger.Log2;

/** Reports an offline component's load steps, each with its position id and the time since its init began: logged. */
public final class CompoReporter {
    private static final String TAG = "CompoReporter";

    /**
     * An empty detail leaves a trailing space, e.g. reportInitStart("p1", 12) logs "initStart p1
     * 12 ". Because the detail is an Object, int states pass in and print in decimal.
     */
    private static void report(String step, String posId, long duration, Object detail) {
        Log2.d(TAG, step + " " + posId + " " + duration + " " + detail);
    }

    public static void reportInitStart(String posId, long duration) {
        report("initStart", posId, duration, "");
    }

    public static void reportPrepared(String posId, long duration, String scene) {
        report("prepared", posId, duration, scene);
    }

    public static void reportPreLoad(String posId, long duration, String scene) {
        report("preLoad", posId, duration, scene);
    }

    public static void reportPluginLoaded(String posId, long duration, String scene) {
        report("pluginLoaded", posId, duration, scene);
    }

    public static void reportCompoLoadStart(String posId, long duration) {
        report("compoLoadStart", posId, duration, "");
    }

    public static void reportLoadState(String posId, long duration, int state) {
        report("loadState", posId, duration, state);
    }

    public static void reportCanceled(String posId, long duration, int state) {
        report("canceled", posId, duration, state);
    }

    /**
     * Packs code, message and scene into the detail, so reportError("p1", 5, 3, "x", "s") logs
     * "error p1 5 3 x s". A null message prints as "null".
     */
    public static void reportError(String posId, long duration, int code, String message, String scene) {
        report("error", posId, duration, code + " " + message + " " + scene);
    }
}
