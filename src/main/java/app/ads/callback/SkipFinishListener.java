/*
 * Declares an argumentless onFinish callback; having one method makes it a lambda target.
 */
package app.ads.callback;

public interface SkipFinishListener {
    void onFinish();

}
