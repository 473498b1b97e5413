package com.kwad.sdk.service;

/** Gathers an exception that the SDK caught and goes on after. */
public final class ExceptionReporter {
    public static void gatherException(Throwable e) {
        ServiceProvider.reportSdkCaughtException(e);
    }
}
