/*
 * Declares a request client configured with a timeout, a debug flag and a Context, issuing
 * requests by URL and method with results delivered as a string key and an int.
 */
package app.ads.sdk;

import android.content.Context;

import app.ads.callback.StringIntCallback;
import app.ads.callback.account.GenericLoginCallback;

public interface AdRequestHandler {

    void setTimeout(int timeoutMs);

    void setDebug(boolean enabled);

    void init(Context context);

    void request(String url, String method, StringIntCallback callback);

    void clearPending();

    void reset();
    int getState();
    String getKey(String prefix);
    void setCallback(GenericLoginCallback callback);
}
