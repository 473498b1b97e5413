package app.net.poll;

/** A callback registered with the event hub under a name: it is handed each key and value of an event of that name. */
public interface PairCallback {
    void onPair(String key, String value);
}
