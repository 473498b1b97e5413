package app.deeplink.handler;

/** A route's handler: it handles a request routed to it and puts what it makes in the request's result. */
public interface AdSource {
    void load(LoadRequest request, FragmentResult result);
}
