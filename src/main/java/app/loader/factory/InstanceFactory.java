package app.loader.factory;

import java.util.ArrayList;
import java.util.List;

import app.request.RequestInfo;
import app.request.RequestRegistry;

/** Finds the implementations of a service interface in the router's service table. */
public class InstanceFactory<T> {
    private final Class<T> serviceClass;

    /** The factory's settings: a qualifier that its callers may set. */
    public final Config config = new Config();

    public static class Config {
        public String qualifier;
    }

    public InstanceFactory(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** A new instance of each implementation. */
    public List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (RequestInfo info : RequestRegistry.servicesOf(serviceClass)) {
            try {
                all.add(serviceClass.cast(info.type.getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return all;
    }

    /** The first implementation, or null when none is registered. */
    public T get() {
        List<T> all = getAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
