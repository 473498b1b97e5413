package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtil {
    /** Whether the two strings are equal, two nulls included. */
    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
