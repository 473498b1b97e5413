package app.solar.engine.sdk;

import org.json.JSONObject;

/** Stand-in for the SolarEngine SDK's attribution callback (closed, not served). */
public interface AttributionCallback {
    void onStatus(int type);

    void onResult(JSONObject result);
}
