package com.bytedance.bdtracker;

/** An AppLog instance's settings, as its log processor reads them: the app id and the instance's label. */
public final class AppLogConfig {
    public String appId;
    public String label;
}
