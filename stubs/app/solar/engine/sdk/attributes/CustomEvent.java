package app.solar.engine.sdk.attributes;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's custom event (closed, not served). */
public class CustomEvent {
    public final String eventName;
    public final JSONObject presetProperties;
    public final JSONObject customProperties;

    public CustomEvent(String eventName, JSONObject presetProperties, JSONObject customProperties) {
        this.eventName = eventName;
        this.presetProperties = presetProperties;
        this.customProperties = customProperties;
    }
}
