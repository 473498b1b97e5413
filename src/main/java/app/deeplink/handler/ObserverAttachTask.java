package app.deeplink.handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.Objects;

public final class ObserverAttachTask implements Runnable {
    public final SessionManager manager;
    public final LoadRequest session;

    @Override public final void run() {
        SessionManager sessionManager = this.manager;
        LoadRequest loadRequest = this.session;
        Objects.requireNonNull(sessionManager);
        Lifecycle lifecycle = loadRequest.lifecycle;
        LifecycleObserver observer = sessionManager.lifecycleObserver;
        lifecycle.addObserver(observer);
    }

    public ObserverAttachTask(SessionManager sessionManager, LoadRequest loadRequest) {
        this.manager = sessionManager;
        this.session = loadRequest;
    }
}
