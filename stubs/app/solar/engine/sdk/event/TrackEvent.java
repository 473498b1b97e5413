package app.solar.engine.sdk.event;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's queued event (closed, not served). */
public class TrackEvent {
    public final EventType type;
    public final String name;
    public final JSONObject presetProperties;
    public final JSONObject properties;
    public final JSONObject customProperties;

    public TrackEvent(EventType type, String name, JSONObject presetProperties, JSONObject properties, JSONObject customProperties) {
        this.type = type;
        this.name = name;
        this.presetProperties = presetProperties;
        this.properties = properties;
        this.customProperties = customProperties;
    }
}
