/*
 * Runnable that loads one matched route: it passes the request and the shared FragmentResult to
 * the route handler, then either traces the request or reports a session change.
 */
package app.deeplink.handler;

import app.request.RequestInfo;
import app.util.Logger2;

import com.m.codec.StringDecoder;

public final class RouteExecutor implements Runnable {
    public final RequestInfo spec;
    public final LoadRequest request;
    public final RouteHandler handler;
    public final FragmentResult result;
    public final FragmentCallback listener;

    @Override
    public final void run() {
        final RequestInfo requestInfo = this.spec;
        final LoadRequest request = this.request;
        final RouteHandler handler = this.handler;
        final FragmentResult compositeResult = this.result;
        final FragmentCallback resultListener = this.listener;
        // Verbose specs log a warning with the request id before loading.
        if (requestInfo.verbose) {
            Logger2.defaultLogger.warn(StringDecoder.decodeString(new byte[]{}, 102), request.requestId);
        }
        handler.load(request, compositeResult);
        // When the spec is verbose and a listener was supplied, the request is only traced and the
        // session change is skipped; in every other case SessionManager is notified after load
        // returns.
        if (requestInfo.verbose && resultListener != null) {
            Logger3.trace(request);
            return;
        }
        SessionManager.handleSessionChange(request, StringDecoder.decodeString(new byte[]{}, 9));
    }

    public RouteExecutor(RequestInfo requestInfo, LoadRequest request, RouteHandler handler, FragmentResult compositeResult, FragmentCallback resultListener) {
        this.spec = requestInfo;
        this.request = request;
        this.handler = handler;
        this.result = compositeResult;
        this.listener = resultListener;
    }
}
