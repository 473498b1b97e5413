/*
 * Sends analytics events through the shared ComponentHolder.analytics instance and does nothing
 * when that instance is null. Both methods fill a string map whose keys and event name are decoded
 * at runtime before calling event.
 */
package app.bitmap.util;

import android.content.Context;

import app.crypto.strings.Base64DecryptKt;
import app.registry.ComponentHolder;
import com.adnative.AdNativeBridge;

import java.util.HashMap;

public class EventReporter {
    /**
     * Adds the event name to the caller's own map under a decoded key, so the caller sees that
     * entry afterwards and a reused map carries it forward. A null customMap only fails when
     * analytics is set.
     */
    public static void reportEventWithMap(Context context, String eventName, HashMap<String, String> customMap) {
        if (ComponentHolder.analytics != null) {
            byte[] ProtoBuf = {};
            String decryptBase64 = Base64DecryptKt.decryptBase64(ProtoBuf, 84);
            customMap.put(decryptBase64, eventName);

            byte[] ProtoBuf1 = {};
            String eventTrack = Base64DecryptKt.decryptBase64(ProtoBuf1, 5);
            ComponentHolder.analytics.event(context, eventTrack, customMap);
        }
    }

    public static void reportCheckResult(Context context, String url) {
        // The URL check runs before the analytics null test, so it happens even when nothing is
        // reported. Its boolean becomes "1" or "0" for the map.
        int result = AdNativeBridge.checkUrl(url) ? 1 : 0;
        if (ComponentHolder.analytics != null) {
            HashMap<String, String> customEvent = new HashMap<>();
            byte[] ProtoBuf = {};
            String decryptBase64 = Base64DecryptKt.decryptBase64(ProtoBuf, 52);
            customEvent.put(decryptBase64, url);

            String strResult = result + "";
            byte[] ProtoBuf1 = {};
            String eventResult = Base64DecryptKt.decryptBase64(ProtoBuf1, 0);
            customEvent.put(eventResult, strResult);

            byte[] ProtoBuf2 = {};
            String eventTrack = Base64DecryptKt.decryptBase64(ProtoBuf2, 86);
            ComponentHolder.analytics.event(context, eventTrack, customEvent);
        }
    }

}
