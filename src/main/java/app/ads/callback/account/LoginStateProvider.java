/*
 * Declares a single boolean query reporting logged-in state, usable as a lambda.
 */
package app.ads.callback.account;

public interface LoginStateProvider {
    boolean isLoggedIn();

}
