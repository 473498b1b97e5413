/*
 * Turns downloaded and total byte counts into a whole percent, from 0 up to 100.
 */
package com.kwad.sdk.utils;

/** A download's progress in percent. */
public final class ProgressUtils {
    public static int calculateProgress(long soFarBytes, long totalBytes, boolean pauseEnabled, int maxRetry) {
        // A zero or unknown total gives 0, which also avoids dividing by zero.
        if (totalBytes <= 0) {
            return 0;
        }
        // For example, 250 of 1000 bytes gives 25. Counts past the total are capped at 100.
        return (int) Math.min(100, soFarBytes * 100 / totalBytes);
    }
}
