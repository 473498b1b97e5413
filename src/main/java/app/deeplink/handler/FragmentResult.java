package app.deeplink.handler;

import java.util.Set;

/**
 * The result of a request: the object that its target made (null when no target matched or the
 * request was stopped), its status, and the session that waits for each of the request's routes.
 */
public class FragmentResult {
    public final LoadRequest request;
    public Object result;
    public int status = 200;
    public final SessionManager manager;

    public FragmentResult(LoadRequest request, Set<LoadRequest> requests, int size, RouteListener handler) {
        this.request = request;
        this.manager = new SessionManager(request, requests, this, handler);
    }
}
