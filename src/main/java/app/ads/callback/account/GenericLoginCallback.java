/*
 * Declares a generic login callback delivering user info of type T or an error string.
 */
package app.ads.callback.account;

public interface GenericLoginCallback<T> {
    void onResult(T userInfo);
    void onError(String error);

}
