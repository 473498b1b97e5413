/*
 * Declares account callbacks: user id, nickname and avatar on result, or a code and message on
 * error.
 */
package app.ads.callback.account;

public interface AccountCallback {
    void onResult(String userId, String nickname, String avatar);
    void onError(int code, String message);

}
