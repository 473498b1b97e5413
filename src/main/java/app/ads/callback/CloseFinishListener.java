/*
 * Declares a single argumentless onFinish callback, with no data passed back.
 */
package app.ads.callback;

public interface CloseFinishListener {
    void onFinish();

}
