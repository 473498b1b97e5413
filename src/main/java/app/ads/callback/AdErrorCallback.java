/*
 * Declares two string-taking callbacks, onError for a message and onResult for a code.
 */
package app.ads.callback;

public interface AdErrorCallback {
    void onError(String errorMessage);
    void onResult(String errorCode);

}
