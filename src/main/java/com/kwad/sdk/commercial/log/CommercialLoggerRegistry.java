package com.kwad.sdk.commercial.log;

/**
 * Registers the loggers of the SDK's parts with {@code Log2}: it calls each method marked
 * {@code @InvokeBy(methodId = "registerLogger")}; no part of this program carries one.
 */
public final class CommercialLoggerRegistry {
    public static void register() {
    }
}
