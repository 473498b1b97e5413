/*
 * Declares a single init method that takes an Android Context as input.
 */
package app.ads.sdk;

import android.content.Context;

public interface AdInitializer {
    void init(Context context);
}
