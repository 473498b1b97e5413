/*
 * Declares callbacks receiving an Exception through onResult, or a user id and token on success.
 */
package app.ads.callback.account;

public interface LoginErrorCallback {
    void onResult(Exception error);
    void onSuccess(String userId, String token);

}
