/*
 * Declares string-taking onSuccess and onError callbacks plus an argumentless onFinishAd.
 */
package app.ads.callback;

public interface AdStatusCallback {
    void onSuccess(String message);
    void onError(String error);

    void onFinishAd();

}
