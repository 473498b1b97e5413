package app.ad.box;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.ads.service2.ServiceFacade;
import java.util.Iterator;

/** The engine's ad records: a JSON object of one placement read into a flat map of its fields. */
public class AdConfigLoader {
    private static HashMap<String, String> config = new HashMap<>();

    /** Reads the ad config of the services' settings (ad_config, a JSON object) for the ad networks. */
    public static void loadConfig() {
        config = parseJsonMap(ServiceFacade.getDefault().getSetting("ad_config"));
    }

    public static HashMap<String, String> parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
