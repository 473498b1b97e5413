package app.solar.engine.sdk.attributes;

import org.json.JSONObject;

/** Stand-in for one of the SolarEngine SDK's preset events (closed, not served): what it is made of. */
public class SimpleEventAttributes {
    public final String name;
    public final String value;
    public final JSONObject customProperties;

    public SimpleEventAttributes(String name, String value, JSONObject customProperties) {
        this.name = name;
        this.value = value;
        this.customProperties = customProperties;
    }
}
