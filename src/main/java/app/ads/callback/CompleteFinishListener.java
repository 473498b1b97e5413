/*
 * Declares one argumentless onFinish callback, so implementers receive no data at all.
 */
package app.ads.callback;

public interface CompleteFinishListener {
    void onFinish();

}
