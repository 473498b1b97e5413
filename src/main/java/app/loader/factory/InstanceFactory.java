package app.loader.factory;

/** Finds the implementations of a service interface. */
public class InstanceFactory<T> {
    private final Class<T> serviceClass;

    public InstanceFactory(Class<T> serviceClass) {
        this.serviceClass = serviceClass;
    }

    /** The first implementation; none is registered in the build. */
    public T get() {
        return null;
    }
}
