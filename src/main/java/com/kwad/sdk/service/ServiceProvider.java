package com.kwad.sdk.service;

import android.content.Context;

import app.crypto.cipher.AppContext;

/** The SDK's access to its host: the host application's context. */
public final class ServiceProvider {
    public static Context getContext() {
        return AppContext.INSTANCE.getContext();
    }
}
