package app.solar.engine.sdk.log;

import android.util.Log;

/** Stand-in for the SolarEngine SDK's logger (closed, not served): writes to the system log. */
public class ErrorLogger {
    public void logException(Throwable e) {
        Log.w("SolarEngineSDK", e);
    }
}
