package app.deeplink.handler;

/** A service that follows the state of each request of a session (1 complete, 2 stopped, 0 other). */
public interface BackgroundTasks {
    void update(LoadRequest request, int state);
}
