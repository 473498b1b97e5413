package app.ads.service2;

import app.packageinfo.MetaDataCache;
import app.startup.StartupManager;
import app.util.AppInfo;

/** The services' settings, read from the start-up settings, else from the manifest meta-data. */
public class ServiceFacade {
    private static final ServiceFacade DEFAULT = new ServiceFacade();

    public static ServiceFacade getDefault() {
        return DEFAULT;
    }

    /** The setting {@code key}, or "" when it is not set. */
    public String getSetting(String key) {
        String value = StartupManager.getInstance().getConfig(key);
        // one the device does not keep yet: the value the app is built with (its manifest meta-data)
        return value.isEmpty() ? MetaDataCache.INSTANCE.readMetaData(AppInfo.application, key, "") : value;
    }
}
