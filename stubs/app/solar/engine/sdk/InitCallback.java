package app.solar.engine.sdk;

/** Stand-in for the SolarEngine SDK's init callback (closed, not served): 0 is success. */
public interface InitCallback {
    void onStatus(int status);
}
