/*
 * Runnable that detaches the registration manager's lifecycle observer from its primary session's
 * lifecycle.
 */
package app.deeplink.handler;

public final class RemoveObserverRunnable implements Runnable {
    public final FragmentResult registration;

    @Override
    public final void run() {
        SessionManager binding = registration.manager;
        binding.primarySession.lifecycle.removeObserver(binding.lifecycleObserver);
    }

    public RemoveObserverRunnable(FragmentResult registration) {
        this.registration = registration;
    }
}
