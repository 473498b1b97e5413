package app.deeplink.handler;

/** A started request and the listener that waits for its result. */
public class NavigationState {
    public LoadRequest request;
    public RouteListener listener;
}
