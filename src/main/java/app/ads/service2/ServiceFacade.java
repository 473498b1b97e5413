package app.ads.service2;

import app.startup.StartupManager;

/** The services' settings, read from the start-up settings. */
public class ServiceFacade {
    private static final ServiceFacade DEFAULT = new ServiceFacade();

    public static ServiceFacade getDefault() {
        return DEFAULT;
    }

    /** The setting {@code key}, or "" when it is not set. */
    public String getSetting(String key) {
        return StartupManager.getInstance().getConfig(key);
    }
}
