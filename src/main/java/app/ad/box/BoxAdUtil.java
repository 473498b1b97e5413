package app.ad.box;

import ad.manager.core.AdManager2;

/** Sends a placement's fallback ad record to the ad core, as a load of that ad. */
public class BoxAdUtil {

    public static void sendAdRequest(String placement, String json) {
        AdManager2.getInstance().loadAd(json);
    }
}
