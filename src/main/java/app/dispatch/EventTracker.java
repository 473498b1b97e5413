/*
 * Counts selected analytics events in persistent preferences and relays a chosen subset to one
 * listener. A lazily created single instance holds the listener and the list of relayed names.
 * onEvent accepts one fixed event name, bumps per-event and per-user counters, then forwards it.
 * handleEvent instead records a flag and a timestamp for any listed name before forwarding. Names
 * must be given through setEventNames before anything is relayed.
 */
package app.dispatch;

import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import app.bitmap.util.AppLog2;
import app.bitmap.util.PrefsStore;
import app.crypto.strings.Base64DecryptKt;
import app.lib.text.builder.BuilderUtils;

public class EventTracker {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static EventTracker instance;

    private EventRelay.Listener listener;
    /**
     * Names allowed through to the listener. This stays null until setEventNames gets a non-empty
     * list, and while it is null nothing is forwarded.
     */
    private ArrayList<String> eventNames;

    public static final String logTag = Base64DecryptKt.decryptBase64(new byte[]{}, 22);

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    /**
     * Reads a stored counter, adds one and writes it back. The keys are built from a prefix plus
     * the params' name entry, and a missing entry concatenates as the text "null". Example: a
     * stored 4 becomes 5.
     */
    private void countEvent(HashMap<String, String> params) {
        String text = Base64DecryptKt.decryptBase64(new byte[]{}, 38) + params;
        AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 133), text);

        String evtName = params.get(NativeStringDecoder.decodeString(new byte[]{}, 211));
        int count = PrefsStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 215) + evtName, 0);
        count += 1;

        PrefsStore.putInt3(Base64DecryptKt.decryptBase64(new byte[]{}, 138) + evtName, count);
    }

    /**
     * Increments a per-user counter only when the device entry is non-empty and differs from a
     * fixed value. The key ends with the uid entry, which becomes "null" if absent.
     */
    private void countUser(HashMap<String, String> params) {
        String text = NativeStringDecoder.decodeString(new byte[]{}, 22) + params;
        AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 248), text);

        String uid = params.get(NativeStringDecoder.decodeString(new byte[]{}, 16));
        String device = params.get(Base64DecryptKt.decryptBase64(new byte[]{}, 184));

        if (!TextUtils.isEmpty(device) && !NativeStringDecoder.decodeString(new byte[]{}, 12).equals(device)) {
            int count = PrefsStore.getInt(NativeStringDecoder.decodeString(new byte[]{}, 211) + uid, 0);
            count += 1;

            PrefsStore.putInt3(Base64DecryptKt.decryptBase64(new byte[]{}, 160) + uid, count);
        }
    }

    /**
     * An empty list is ignored, so the previous list stays. The given list object itself is kept,
     * so later changes by the caller affect filtering. A null list throws at toString.
     */
    public void setEventNames(ArrayList<String> names) {
        String text = NativeStringDecoder.decodeString(new byte[]{}, 217) + names.toString();
        AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 103), text);

        if (names.size() > 0) {
            this.eventNames = names;
        }
    }

    /**
     * A null listener is ignored, so once a listener is set it cannot be cleared here.
     */
    public void setListener(EventRelay.Listener listener) {
        String text = NativeStringDecoder.decodeString(new byte[]{}, 0) + listener;
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 169), text);

        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Only one fixed event name passes the first check; any other name returns after logging. Null
     * params also stop it before counting. Both counters run before the relay check, so events are
     * counted even when no listener or name list is set.
     */
    public void onEvent(String eventName, HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        BuilderUtils.appendPrefixed(new byte[]{}, 14, builder, eventName);
        String text = builder
                .append(NativeStringDecoder.decodeString(new byte[]{}, 213))
                .append(params)
                .toString();
        AppLog2.log(NativeStringDecoder.decodeString(new byte[]{}, 183), text);

        if (!NativeStringDecoder.decodeString(new byte[]{}, 26).equals(eventName)) {
            return;
        }

        if (params == null) {
            return;
        }

        countEvent(params);
        countUser(params);

        if (eventNames != null && eventNames.contains(eventName) && listener != null) {
            listener.onEvent(eventName, params);
        }
    }

    /**
     * Unlike onEvent, any name in eventNames passes, and params are not checked, so they may reach
     * the listener as null. Instead of counters it stores a true flag and the current time in
     * milliseconds under the same prefixed key.
     */
    public void handleEvent(String eventName, HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder();
        String log = BuilderUtils.buildPrefixed(new byte[]{}, 111, builder, eventName);
        AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 37), log);

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        if (eventNames == null || !eventNames.contains(eventName)) {
            AppLog2.log(Base64DecryptKt.decryptBase64(new byte[]{}, 45),
                    NativeStringDecoder.decodeString(new byte[]{}, 20));
            return;
        }

        long ts = System.currentTimeMillis();
        PrefsStore.putBoolean(NativeStringDecoder.decodeString(new byte[]{}, 228) + eventName, true);
        PrefsStore.putLong3(NativeStringDecoder.decodeString(new byte[]{}, 228) + eventName, ts);

        if (listener != null) {
            listener.onEvent(eventName, params);
        }
    }
}
