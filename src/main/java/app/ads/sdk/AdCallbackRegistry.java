/*
 * Declares a single register method that accepts a CloseFinishListener.
 */
package app.ads.sdk;

import app.ads.callback.CloseFinishListener;

public interface AdCallbackRegistry {
    void register(CloseFinishListener callback);
}
