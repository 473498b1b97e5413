package app.deeplink.handler;

/** Receives the result of a request. */
public interface RouteListener {
    void onResult(FragmentResult fragmentResult);
}
