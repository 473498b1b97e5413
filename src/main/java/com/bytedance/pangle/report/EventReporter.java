package com.bytedance.pangle.report;

import com.bytedance.pangle.log.ZeusLogger;

import org.json.JSONObject;

/** The plug-in framework's event reports: each event with its category, metrics and extra values, logged. */
public final class EventReporter {
    public static final String EVENT_ZIP_REORDER = "zeus_zip_reorder";
    private static final EventReporter INSTANCE = new EventReporter();

    /** The kinds of a zip reorder's result. */
    public static final class EventType {
        public static final int REORDER_ZIP_YYB = 1;
        public static final int REORDER_ZIP_YYB_FAIL = 2;
        public static final int REORDER_ZIP_ONLINE = 3;
        public static final int REORDER_ZIP_ONLINE_FAIL = 4;
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, JSONObject category, JSONObject metrics, JSONObject extra) {
        ZeusLogger.i(event, category + " " + metrics + " " + extra);
    }
}
