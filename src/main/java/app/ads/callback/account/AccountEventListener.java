/*
 * Declares account events: an int type, a logout notice, and a changed user id, name and avatar.
 */
package app.ads.callback.account;

public interface AccountEventListener {
    void onResult(int type);
    void onLogout();
    void onUserChanged(String id, String name, String avatar);

}
