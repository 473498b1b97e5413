/*
 * Declares a load that takes a Context with a MapCallback, plus an argumentless start.
 */
package app.ads.sdk;

import android.content.Context;

import app.ads.callback.MapCallback;

public interface AdSdkLoader {
    void load(Context context, MapCallback callback);
    void start();
}
