package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    /** Whether the string holds nothing: null, empty, or the text of a null. */
    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }
}
