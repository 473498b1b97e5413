/*
 * Equality where two nulls are equal and otherwise a.equals(b) decides; isEmpty treats null as
 * empty.
 */
package com.kwad.sdk.utils;

import java.util.Collection;

/** Null-safe checks. */
public final class CheckUtils {
    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
