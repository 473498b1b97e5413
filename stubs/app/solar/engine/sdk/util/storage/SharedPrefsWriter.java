package app.solar.engine.sdk.util.storage;

/** Stand-in for the SolarEngine SDK's preference writer (closed, not served): writes to SharedPrefsStore's file. */
public class SharedPrefsWriter {
    public static void putString(String key, String value) {
        if (SharedPrefsStore.instance != null) {
            SharedPrefsStore.instance.prefs.edit().putString(key, value).apply();
        }
    }
}
