package app.deeplink.handler;

public final class RemoveObserverRunnable implements Runnable {
    public final ObserverRegistration registration;

    @Override
    public final void run() {
        LifecycleBinding binding = registration.binding;
        binding.request.lifecycle.removeObserver(binding.observer);
    }

    public RemoveObserverRunnable(ObserverRegistration registration) {
        this.registration = registration;
    }
}
