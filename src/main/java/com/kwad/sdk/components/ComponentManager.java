package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

/** The SDK's components of each kind that this program holds (registered as they load; none of a kind answers null, as the callers check). */
public final class ComponentManager {
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    public static <T> void register(Class<T> type, T component) {
        COMPONENTS.put(type, component);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }
}
