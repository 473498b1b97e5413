/*
 * Declares token lookup by config path and tag, user id setting, event recording, and a
 * BoolCallback listener.
 */
package app.ads.sdk;

import app.ads.callback.BoolCallback;

public interface AdTokenProvider {
    String getToken(String amazonConfigPath, String tagName);
    void setUserId(String userId);
    void recordEvent(String event, String value);
    void setListener(BoolCallback listener);
}
