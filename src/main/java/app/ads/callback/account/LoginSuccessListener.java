/*
 * Declares an argumentless success callback and an error callback with an int code and message.
 */
package app.ads.callback.account;

public interface LoginSuccessListener {
    void onSuccess();
    void onError(int code, String message);

}
