package app.deeplink.handler;

/**
 * Ends a request once its steps have passed and hands the listener the result. No route table is in
 * the build (DeepLinkDispatcher, which resolves targets, is kept out), so the result holds no object.
 */
public class NavigationCallback implements LoadTask.TaskCallback {
    private final NavigationState state;

    public NavigationCallback(NavigationState state) {
        this.state = state;
    }

    @Override
    public void onComplete() {
        FragmentResult result = new FragmentResult(state.request);
        if (state.listener != null) {
            state.listener.onResult(result);
        }
    }
}
