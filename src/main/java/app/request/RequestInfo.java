package app.request;

/** What the registry knows of a request step: its priority and how it is loaded. */
public class RequestInfo {
    public int priority;
    public int loadMode;
}
