/*
 * Declares a single register method that accepts a CompleteFinishListener.
 */
package app.ads.sdk;

import app.ads.callback.CompleteFinishListener;

public interface CallbackRegistry {
    void register(CompleteFinishListener completeListener);
}
