/*
 * Declares one callback delivering a string key paired with an int value.
 */
package app.ads.callback;

public interface StringIntCallback {
    void onResult(String key, int value);
}
