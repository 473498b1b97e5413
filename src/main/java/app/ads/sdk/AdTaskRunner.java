/*
 * Declares a task configured by unit id, placement and tag, then started, stopped or cancelled,
 * reporting through AdShowCallback.
 */
package app.ads.sdk;

import app.ads.callback.AdShowCallback;

public interface AdTaskRunner {
    void init();
    void setUnitId(String unitId);

    void setPlacement(String placement);

    void setTag(String tag);
    void start();
    void stop();
    void cancel();
    void setListener(AdShowCallback showCallback);
}
