/*
 * Callback contract notified through onJumpBackCallback with a boolean enabled flag.
 */
package app.route.module.listener;

public interface StateListener {
    void onJumpBackCallback(boolean enabled);
}
