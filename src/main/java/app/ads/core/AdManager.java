package app.ads.core;

import android.app.Activity;
import android.app.Application;

import app.adapt.ActivityTracker;

import app.crypto.cipher.AppContext;
import com.welbetra.DeviceInfo;

/** The ad side's access to the app: its Application, its app key and the device ids. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private String appKey = "";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return AppContext.INSTANCE.getApp();
    }

    public Activity getLastActivity() {
        return ActivityTracker.getInstance().getLastActivity();
    }

    public void saveAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** Hands the listener the device ids: at once, as the device gives them here (no id provider: no advertising id). */
    public void addIdsListener(IdsListener listener) {
        String oaid = DeviceInfo.getStoredHashM();
        listener.onIds(DeviceInfo.getDeviceId(), oaid == null ? "" : oaid);
    }

    public interface IdsListener {
        void onIds(String deviceId, String oaid);
    }
}
