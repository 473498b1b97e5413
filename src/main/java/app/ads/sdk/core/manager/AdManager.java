package app.ads.sdk.core.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.sdk.core.model.AdConfig;

/**
 * The ad SDK's config manager: holds the SDK's ad config once it is loaded and tells its listeners.
 * Nothing loads the SDK's remote config here (its server can't be reached), so none is held.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final List<ConfigChangeListener> listeners = new CopyOnWriteArrayList<>();
    private AdConfig adConfig;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ConfigChangeListener listener) {
        listeners.add(listener);
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public interface ConfigChangeListener {
        void onConfigChanged(ConfigEvent event, ConfigState state);
    }
}
