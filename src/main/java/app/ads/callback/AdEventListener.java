/*
 * Declares ad event callbacks: an error string, a progress integer, and argumentless
 * notifications.
 */
package app.ads.callback;

public interface AdEventListener {
    void onError(String error);
    void onLoad();
    void onAdShow();
    void onClose();
    void onSkip();
    void onProgress(int progress);
    void onReward();

}
