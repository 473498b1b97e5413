/*
 * A null-safe check that a list holds at least one element.
 */
package com.kwad.sdk.utils;

import java.util.List;

public final class ListUtils {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
