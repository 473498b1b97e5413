package app.deeplink.handler;

import java.util.Comparator;

import app.request.RequestInfo;

/** A started request and the listener that waits for its result. */
public class RequestHolder {
    public LoadRequest loadRequest;
    public RouteListener handler;

    /** Routes of higher priority first. */
    public static class TypeComparator implements Comparator<RequestInfo> {
        public TypeComparator(Object unused) {
        }

        @Override
        public int compare(RequestInfo a, RequestInfo b) {
            return Integer.compare(b.priority, a.priority);
        }
    }
}
