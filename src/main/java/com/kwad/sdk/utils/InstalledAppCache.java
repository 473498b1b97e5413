/*
 * Static getters for device facts, read straight from android.os.Build, the default Locale and the
 * context's display metrics. Nothing is cached, so each call returns the value current at that
 * moment.
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** The device's facts that the SDK's pages read: maker, model, system and screen. */
public final class InstalledAppCache {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Build.DISPLAY is the system build's display ID, not a version number.
     */
    public static String getRomVersion() {
        return Build.DISPLAY;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getOsApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Gives only the language code, such as "en", while getLocale below gives the full form, such
     * as "en_US".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
