/*
 * Declares four callbacks, each receiving a single string for error, skip, close or result.
 */
package app.ads.callback;

public interface AdShowCallback {

    void onError(String error);
    void onSkip(String skip);
    void onClose(String close);
    void onResult(String result);

}
