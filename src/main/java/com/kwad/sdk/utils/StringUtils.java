package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class StringUtils {
    /** Whether the string holds nothing: null, empty, or the text of a null. */
    public static boolean isNullString(String s) {
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /** Whether the string holds only white space. */
    public static boolean isBlankString(String s) {
        return s != null && s.trim().isEmpty();
    }
}
