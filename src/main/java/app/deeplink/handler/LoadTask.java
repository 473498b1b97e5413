package app.deeplink.handler;

/**
 * A step that a request passes before its target is resolved (an interceptor): it lets the request
 * pass with {@code request.proceed.onTaskResult()}, or stops it by ending its session.
 */
public abstract class LoadTask {
    public abstract void execute(LoadRequest request);

    public interface TaskCallback {
        /** The step has let the request pass. */
        void onTaskResult();
    }
}
