package app.deeplink.handler;

/** A route's handler: it handles a request routed to it and puts what it makes in the request's result. */
public interface RouteHandler {
    void load(LoadRequest request, FragmentResult result);
}
