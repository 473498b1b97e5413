/*
 * Callback contract notified through onStateChanged with a boolean enabled flag.
 */
package app.route.module.listener;

public interface StateObserver {
    void onStateChanged(boolean enabled);
}
