/*
 * Declares one onResult callback receiving a single int result from its caller.
 */
package app.ads.callback;

public interface IntListener {
    void onResult(int result);
}
