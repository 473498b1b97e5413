package app.solar.engine.sdk;

import android.content.Context;

import app.solar.engine.sdk.log.ErrorLogger;

import java.util.UUID;

/**
 * Stand-in for the SolarEngine SDK's core (closed, not served): the members the app calls. init keeps the app key
 * it is given, makes a distinct id, reports success, and, with no attribution server to ask, reports to the
 * attribution callback that no result came.
 */
public class SolarEngineCore {
    public static class Holder {
        public static final SolarEngineCore INSTANCE = new SolarEngineCore();
    }

    /** The attribution status the stand-in reports: no attribution result was fetched. */
    public static final int ATTRIBUTION_NONE = 1;

    public static class Settings {
        public String channel;
    }

    public static class Identity {
        private String id;

        public String getId() {
            return id;
        }
    }

    private final Settings settings = new Settings();
    private final Identity identity = new Identity();
    private final ErrorLogger logger = new ErrorLogger();
    private String appKey;

    public Settings getSettings() {
        return settings;
    }

    public Object getLogger() {
        return logger;
    }

    public Identity getIdentity() {
        return identity;
    }

    public String getAppKey() {
        return appKey;
    }

    public void init(Context context, String appKey, String userId, SolarConfig config, InitCallback callback) {
        this.appKey = appKey;
        identity.id = UUID.randomUUID().toString();
        SolarEngineManager.Holder.INSTANCE.sdkReady = true;
        if (callback != null) {
            callback.onStatus(0);
        }
        if (config.callback != null) {
            config.callback.onStatus(ATTRIBUTION_NONE);
        }
    }
}
