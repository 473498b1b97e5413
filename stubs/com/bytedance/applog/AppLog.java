package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLog (ByteDance's AppLog SDK, closed, not served): the members the app calls. It keeps the
 * config it was started with and the page visits (resume, pause) it is given, in memory, instead of sending them.
 */
public class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;
    private static final List<String> PAGES = new ArrayList<>();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static InitConfig getInitConfig() {
        return config;
    }

    public static void onResume(Activity activity) {
        synchronized (PAGES) {
            PAGES.add("resume " + activity.getClass().getName());
        }
    }

    public static void onPause(Activity activity) {
        synchronized (PAGES) {
            PAGES.add("pause " + activity.getClass().getName());
        }
    }

    /** The page visits kept so far. */
    public static List<String> getPages() {
        synchronized (PAGES) {
            return new ArrayList<>(PAGES);
        }
    }
}
