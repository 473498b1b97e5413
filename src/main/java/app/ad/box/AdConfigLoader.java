package app.ad.box;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.ads.service2.ServiceFacade;
import java.util.Iterator;
import java.util.Random;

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

    /** A network's price raised by 1 to 10 percent: the price named to a network that lost. */
    public static int randomJitterUp(int price) {
        return price + price * (1 + new Random().nextInt(10)) / 100;
    }

    /** A network's price lowered by 1 to 10 percent: the price named to a network that won. */
    public static int randomJitterDown(int price) {
        return price - price * (1 + new Random().nextInt(10)) / 100;
    }
}
