/*
 * Declares a single-method callback passing one int, so it can be a lambda target.
 */
package app.ads.callback;

public interface IntValueCallback {
    void onResult(int value);
}
