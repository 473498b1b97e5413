/*
 * Declares one callback passing a single string, whose parameter is named error.
 */
package app.ads.callback.account;

public interface StringCallback {
    void onResult(String error);
}
