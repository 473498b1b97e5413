package app.solar.engine.sdk.util;

import android.util.Log;

import app.solar.engine.sdk.attributes.CustomEvent;

/** Stand-in for the SolarEngine SDK's parameter checks (closed, not served). */
public class ParamChecker {
    public static void checkInitialized(boolean ready) {
        if (!ready) {
            Log.w("SolarEngineSDK", "SolarEngine SDK is not initialized");
        }
    }

    public static boolean isValidCustomEvent(CustomEvent event) {
        return event != null && event.eventName != null && !event.eventName.isEmpty();
    }
}
