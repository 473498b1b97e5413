package app.net.poll;

import java.util.HashMap;

/** A listener of the event hub: it is handed every event broadcast, with its parameters. */
public interface ResultCallback2 {
    void onResult(String name, HashMap<String, String> params);
}
