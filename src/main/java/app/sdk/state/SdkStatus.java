package app.sdk.state;

/** Whether the ad core's native engine has been started (AdManager.init). */
public class SdkStatus {
    private static final SdkStatus INSTANCE = new SdkStatus();
    private volatile boolean initialized;

    public static SdkStatus getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
