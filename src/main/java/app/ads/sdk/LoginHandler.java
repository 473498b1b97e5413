/*
 * Declares the same account wiring as AccountHandler, but registers a LoginResultCallback instead
 * of a LoginErrorCallback.
 */
package app.ads.sdk;

import app.ads.callback.account.LoginResultCallback;
import app.ads.callback.account.LoginStateProvider;

public interface LoginHandler {
    void setLoginCallback(LoginResultCallback callback);
    void setUserInfoCallback(LoginStateProvider callback);
    LoginStateProvider getUserInfo();
}
