package app.solar.engine.sdk.event;

/** Stand-in for the SolarEngine SDK's event types (closed, not served): the one the app uses. */
public enum EventType {
    TRACK_EVENT_TYPE_CUSTOM_EVENT
}
