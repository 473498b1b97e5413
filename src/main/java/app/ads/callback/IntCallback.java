/*
 * Declares one callback that hands a single int value to its implementer.
 */
package app.ads.callback;

public interface IntCallback {
    void onResult(int value);
}
