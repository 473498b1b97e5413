package app.solar.engine.sdk.util.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the SolarEngine SDK's preferences (closed, not served): a SharedPreferences file of its own. */
public class SharedPrefsStore {
    public static SharedPrefsStore instance;
    final SharedPreferences prefs;

    public SharedPrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("solar_engine", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return instance == null ? defaultValue : instance.prefs.getString(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (instance != null) {
            instance.prefs.edit().putBoolean(key, value).apply();
        }
    }
}
