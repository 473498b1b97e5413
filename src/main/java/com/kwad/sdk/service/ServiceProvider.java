package com.kwad.sdk.service;

import android.content.Context;

import com.kwad.sdk.core.logger.Log2;

import java.util.HashMap;
import java.util.Map;

import app.crypto.cipher.AppContext;

/**
 * The SDK's access to its host and to its services: the host application's context, and the
 * service of each kind that this program holds (none of a kind answers null, as the callers check).
 */
public final class ServiceProvider {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static Context getContext() {
        return AppContext.INSTANCE.getContext();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) SERVICES.get(type);
    }

    /** An exception that the SDK caught and goes on after: logged. */
    public static void reportSdkCaughtException(Throwable e) {
        Log2.printStackTraceOnly(e);
    }
}
