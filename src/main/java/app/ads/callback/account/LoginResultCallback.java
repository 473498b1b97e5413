/*
 * Declares callbacks receiving user info as one string, or an int code and message.
 */
package app.ads.callback.account;

public interface LoginResultCallback {
    void onResult(String userInfo);
    void onError(int code, String message);

}
