package app.deeplink.handler;

/** The result of a request: the object that its target made, or null when no target matched. */
public class FragmentResult {
    public final LoadRequest request;
    public Object result;

    public FragmentResult(LoadRequest request) {
        this.request = request;
    }
}
