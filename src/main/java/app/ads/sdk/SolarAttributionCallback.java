package app.ads.sdk;

import app.ads.callback.DismissFinishListener;

/** The attribution SDK's hook that ComponentHolder holds (SolarAttributionBridge). */
public interface SolarAttributionCallback {
    void setResultListener(DismissFinishListener listener);
}
