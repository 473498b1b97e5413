package com.kwad.sdk.commercial;

import com.kwad.sdk.core.logger.Log2;

/**
 * The SDK's commercial logger: each report is sampled at its builder's rate and written to the SDK's
 * log (no log server is reached from here), as {@code com.kwad.sdk.core.adlog.AdLogReporter} does.
 */
public final class CommercialLogger {
    private static final String TAG = "CommercialLogger";

    public static void report(CommercialEventBuilder builder) {
        if (builder != null && Math.random() < builder.sampleRate) {
            Log2.d(TAG, builder.toJson().toString());
        }
    }
}
