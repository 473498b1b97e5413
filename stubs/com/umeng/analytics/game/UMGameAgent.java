package com.umeng.analytics.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Umeng's UMGameAgent (the Umeng game analytics SDK, closed, not served): the members the app
 * calls. It keeps whether it was started and each payment it is given, in memory, instead of sending them.
 */
public class UMGameAgent {
    private static Context context;
    private static final List<Object[]> PAYMENTS = new ArrayList<>();

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static void pay(double money, double coin, int source) {
        synchronized (PAYMENTS) {
            PAYMENTS.add(new Object[]{money, coin, source});
        }
    }

    public static void pay(double money, String item, int number, double price, int source) {
        synchronized (PAYMENTS) {
            PAYMENTS.add(new Object[]{money, item, number, price, source});
        }
    }

    /** The payments kept so far, each as the arguments it came with. */
    public static List<Object[]> getPayments() {
        synchronized (PAYMENTS) {
            return new ArrayList<>(PAYMENTS);
        }
    }
}
