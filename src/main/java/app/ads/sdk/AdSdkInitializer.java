/*
 * Declares an init that takes a Context and a boolean readiness query.
 */
package app.ads.sdk;

import android.content.Context;

public interface AdSdkInitializer {

    void init(Context context);
    boolean isReady();
}
