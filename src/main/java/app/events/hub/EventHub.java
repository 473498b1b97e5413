package app.events.hub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dispatch.SdkManager;
import app.net.poll.PairCallback;
import app.net.poll.ResultCallback2;

/** The event hub behind SdkManager: hands each event to its listeners and each of its pairs to the callbacks
 *  registered under its name; once started it tells SdkManager's ready listener. */
public class EventHub {
    private static final EventHub INSTANCE = new EventHub();
    private final List<ResultCallback2> listeners = new ArrayList<>();
    private final Map<String, List<PairCallback>> callbacks = new HashMap<>();
    private boolean started;

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(ResultCallback2 listener) {
        listeners.add(listener);
    }

    public synchronized void subscribe(String name, PairCallback callback) {
        List<PairCallback> list = callbacks.get(name);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(name, list);
        }
        list.add(callback);
    }

    public void broadcast(String name, HashMap<String, String> params) {
        List<ResultCallback2> toListeners;
        List<PairCallback> toCallbacks;
        synchronized (this) {
            toListeners = new ArrayList<>(listeners);
            List<PairCallback> list = callbacks.get(name);
            toCallbacks = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        HashMap<String, String> values = params == null ? new HashMap<>() : params;
        for (ResultCallback2 listener : toListeners) {
            listener.onResult(name, values);
        }
        for (PairCallback callback : toCallbacks) {
            for (Map.Entry<String, String> pair : values.entrySet()) {
                callback.onPair(pair.getKey(), pair.getValue());
            }
        }
    }

    /** Starts the hub once; a failure of the ready listener does not reach the caller. */
    public void startSafely() {
        synchronized (this) {
            if (started) {
                return;
            }
            started = true;
        }
        SdkManager.OnReadyListener ready = SdkManager.getSharedInstance().readyListener;
        if (ready != null) {
            try {
                ready.onResult("");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
