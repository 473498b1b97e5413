/*
 * Tells whether one array of package signatures is a subset of another, comparing each wanted
 * signature with every candidate through equals.
 */
package com.bytedance.pangle.util;

import android.content.pm.Signature;

public final class SignatureUtils {
    /** Whether every signature of {@code part} is in {@code all}. */
    public static boolean containsAll(Signature[] all, Signature[] part) {
        // An empty part gives true at once, and a wanted signature that repeats is looked up again
        // each time.
        for (Signature wanted : part) {
            boolean found = false;
            for (Signature signature : all) {
                if (signature.equals(wanted)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }
}
