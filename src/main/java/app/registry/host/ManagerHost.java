package app.registry.host;

import org.json.JSONObject;

/** The host's placement settings that the ad core reports to the native engine (ComponentHolder.managerHost). */
public interface ManagerHost {
    boolean hasFeature(String placement);

    JSONObject getJsonConfig(String key, boolean feature);

    boolean isEnabled(boolean feature, String placement, String key);
}
