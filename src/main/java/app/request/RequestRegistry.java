package app.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The request steps' information by class; the build registers none here. */
public class RequestRegistry {
    public static final Map<Class<?>, RequestInfo> infos = new ConcurrentHashMap<>();

    public static void initialize() {
    }
}
