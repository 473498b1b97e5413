package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

/**
 * Stand-in for BDConvert (ByteDance's conversion helper, closed, not served): the members the app calls. It keeps
 * the AppLog it is joined to; it reports no conversions.
 */
public class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private AppLog appLog;

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
    }

    public AppLog getAppLog() {
        return appLog;
    }
}
