package app.solar.engine.sdk;

import app.solar.engine.sdk.attributes.DetailedEventAttributes;
import app.solar.engine.sdk.attributes.SimpleEventAttributes;
import app.solar.engine.sdk.event.TrackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the SolarEngine SDK's event manager (the SolarEngine attribution and analytics SDK, closed, not
 * served): the members the app calls. It keeps each event it is given, in order, in memory, instead of sending it.
 */
public class SolarEngineManager {
    public static class Holder {
        public static final SolarEngineManager INSTANCE = new SolarEngineManager();
    }

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public volatile boolean sdkReady;
    private final List<Object> events = new ArrayList<>();

    public synchronized void trackSimpleEvent(SimpleEventAttributes event) {
        events.add(event);
    }

    public synchronized void trackDetailedEvent(DetailedEventAttributes event) {
        events.add(event);
    }

    public synchronized void enqueueEvent(TrackEvent event) {
        events.add(event);
    }

    /** The events kept so far. */
    public synchronized List<Object> getEvents() {
        return new ArrayList<>(events);
    }
}
