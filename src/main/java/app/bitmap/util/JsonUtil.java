/*
 * Reads a string or an int from a JSONObject and returns the caller's default when the key is
 * absent or the stored value can't be read as that type. The JSONException is printed, not thrown.
 */
package app.bitmap.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    public static String getStringOr(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject.has(key)) {

            try {
                return jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }

    public static int getIntOr( JSONObject jsonObject, String key, int defaultValue) {
        if (jsonObject.has(key)) {

            try {
                return jsonObject.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return defaultValue;
    }
}
