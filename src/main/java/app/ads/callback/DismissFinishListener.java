/*
 * Declares a lone onFinish callback that carries no arguments to its implementer.
 */
package app.ads.callback;

public interface DismissFinishListener {
    void onFinish();

}
