/*
 * Keeps the router's route and service tables in static maps, filled once and lazily by
 * initialize, which every lookup calls first. lookup checks each route table for an exact match of
 * the whole uri and otherwise tests each route's scheme, host and path through
 * RequestInfo.matches. servicesOf returns the registered implementations of one interface.
 */
package app.request;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.registry.RouteTable;
import app.core.registry.ServiceTable;

/**
 * The router's tables: the routes by key (loaded once from the route table), the request steps'
 * information by class and the steps by name.
 */
public class RequestRegistry {
    public static final Map<Class<?>, RequestInfo> infos = new ConcurrentHashMap<>();
    public static final Map<String, RequestInfo> byName = new ConcurrentHashMap<>();
    public static final Map<String, Map<String, RequestInfo>> routes = new ConcurrentHashMap<>();
    public static final Map<Class<?>, Set<RequestInfo>> services = new ConcurrentHashMap<>();
    /**
     * volatile makes a thread that sees loaded as true also see the filled tables.
     */
    private static volatile boolean loaded;

    public static void initialize() {
        // This is double-checked locking: the unsynchronized test keeps later calls lock-free, and
        // the test inside the lock stops two racing first calls from both loading the tables.
        if (!loaded) {
            synchronized (RequestRegistry.class) {
                if (!loaded) {
                    new RouteTable().load(routes);
                    new ServiceTable().load(services);
                    loaded = true;
                }
            }
        }
    }

    /** The implementations of a service interface. */
    public static List<RequestInfo> servicesOf(Class<?> service) {
        initialize();
        Set<RequestInfo> found = services.get(service);
        // It returns a fresh list, so callers may change it without touching the registry, and an
        // unknown service gives an empty list.
        return found == null ? new ArrayList<>() : new ArrayList<>(found);
    }

    /** The routes whose scheme, host and path may answer the uri. */
    public static List<RequestInfo> lookup(Uri uri) {
        initialize();
        List<RequestInfo> found = new ArrayList<>();
        if (uri == null) {
            return found;
        }
        for (Map<String, RequestInfo> table : routes.values()) {
            // A route keyed by the full uri string wins for its table, and the continue skips
            // pattern matching there.
            RequestInfo exact = table.get(uri.toString());
            if (exact != null) {
                found.add(exact);
                continue;
            }
            for (RequestInfo info : table.values()) {
                // An empty route part matches only an empty uri part; otherwise the part must
                // equal the route's or match it as a whole regex, so a path pattern "/item/.*"
                // matches "/item/42".
                if (info.matches(0, info.scheme, uri.getScheme(), null)
                        && info.matches(1, info.host, uri.getHost(), null)
                        && info.matches(2, info.path, uri.getPath(), null)) {
                    found.add(info);
                }
            }
        }
        // One uri may collect routes from several tables, in the map's iteration order.
        return found;
    }
}
