/*
 * Declares account wiring: it registers a LoginErrorCallback, and sets or reads back a
 * LoginStateProvider whose isLoggedIn reports login state.
 */
package app.ads.sdk;

import app.ads.callback.account.LoginErrorCallback;
import app.ads.callback.account.LoginStateProvider;

public interface AccountHandler {
    void setLoginCallback(LoginErrorCallback callback);
    void setUserInfoCallback(LoginStateProvider callback);
    LoginStateProvider getUserInfo();
}
