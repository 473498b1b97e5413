/*
 * Declares one callback delivering a string key with a boolean success flag.
 */
package app.ads.callback;

public interface BoolCallback {
    void onResult(String key, boolean success);
}
