package app.ads.core;

import android.app.Application;

import app.crypto.cipher.AppContext;

/** The ad side's access to the app: its Application. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContext.INSTANCE.getApp();
    }
}
