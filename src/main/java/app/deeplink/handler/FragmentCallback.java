package app.deeplink.handler;

/** Receives the fragment that a request resolved to (FragmentResult.result, null when none). */
public interface FragmentCallback extends RouteListener {
}
