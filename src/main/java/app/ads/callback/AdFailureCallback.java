/*
 * Declares four string-taking callbacks for result, error, close time and skip type.
 */
package app.ads.callback;

public interface AdFailureCallback {
    void onResult(String reason);
    void onError(String error);
    void onClose(String closeTime);
    void onSkip(String skipType);


}
