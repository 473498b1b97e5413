package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.dr.OaidApi;
import com.bytedance.dr.impl.ClassNameOaidService;
import com.bytedance.dr.impl.DelegatingOaidApi;
import com.bytedance.dr.impl.HonorOaidProvider;
import com.bytedance.dr.impl.OaidApiImpl;
import com.bytedance.dr.impl.ProviderClientOaid;
import com.bytedance.dr.impl.ProviderQueryOaid;
import com.bytedance.dr.impl.ReflectiveOaidApi;
import com.bytedance.dr.impl.ServiceOaidApi;
import com.bytedance.dr.impl.ServiceOaidProvider;
import com.bytedance.dr.impl.SettingsOaidProvider;
import com.bytedance.dr.impl.StartServiceOaidProvider;
import com.bytedance.dr.impl.SystemPropertyOaid;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AppLog (ByteDance's AppLog SDK, closed, not served): the members the app calls. It keeps the
 * config it was started with and the page visits (resume, pause) it is given, in memory, instead of sending them.
 * At its start it reads the device's OAID, as the SDK does, through the vendor readers that the app carries
 * ({@code com.bytedance.dr.impl}), off the main thread.
 */
public class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;
    private static volatile String oaid;
    private static final List<String> PAGES = new ArrayList<>();

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                oaid = readOaid(appContext);
            }
        }, "AppLog-oaid").start();
    }

    /** The first id that a vendor reader which applies here answers; null where none does. */
    static String readOaid(Context context) {
        OaidApi[] readers = {new HonorOaidProvider(), new OaidApiImpl(), new DelegatingOaidApi(new ServiceOaidApi()),
                new ClassNameOaidService(), new ServiceOaidProvider(), new StartServiceOaidProvider(),
                new SettingsOaidProvider(context), new ProviderClientOaid(), new ProviderQueryOaid(),
                new SystemPropertyOaid(), new ReflectiveOaidApi()};
        for (OaidApi reader : readers) {
            try {
                OaidApi.Result result = reader.support(context) ? reader.getOaid(context) : null;
                if (result != null && !TextUtils.isEmpty(result.oaid)) {
                    return result.oaid;
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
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
