/*
 * Declares callbacks receiving a user JSON string with int status, or a user id and token.
 */
package app.ads.callback.account;

public interface LoginSuccessCallback {
    void onResult(String userJson, int status);
    void onSuccess(String userId, String token);

}
