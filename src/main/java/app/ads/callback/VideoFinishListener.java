/*
 * Declares an argumentless onFinish callback, usable as a lambda since it has one method.
 */
package app.ads.callback;

public interface VideoFinishListener {
    void onFinish();

}
