package app.deeplink.handler;

/** A step that a request passes before its target is resolved (an interceptor). */
public abstract class LoadTask {
    public abstract void execute(LoadRequest request);

    public interface TaskCallback {
        /** Every step has passed. */
        void onComplete();
    }
}
