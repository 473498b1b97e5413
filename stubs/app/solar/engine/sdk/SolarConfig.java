package app.solar.engine.sdk;

/** Stand-in for the SolarEngine SDK's configuration (closed, not served): the members the app sets. */
public class SolarConfig {
    public static class Builder {
        public boolean autoEnabled;
        public boolean splashFlag;
        public boolean debugFlag;
    }

    public final boolean autoEnabled;
    public final boolean splashFlag;
    public final boolean debugFlag;
    public AttributionCallback callback;

    public SolarConfig(Builder builder) {
        autoEnabled = builder.autoEnabled;
        splashFlag = builder.splashFlag;
        debugFlag = builder.debugFlag;
    }
}
