package app.dispatch;

import java.util.HashMap;

/** Hands the events that EventTracker watches for on to its listener. */
public final class EventRelay {

    private EventRelay() {
    }

    /** Told of each watched event with its parameters. */
    public interface Listener {
        void onEvent(String eventName, HashMap<String, String> params);
    }
}
