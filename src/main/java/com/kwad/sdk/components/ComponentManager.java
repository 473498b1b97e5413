package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

/** The SDK's components of each kind that this program holds (none of a kind answers null, as the callers check). */
public final class ComponentManager {
    private static final Map<Class<?>, Object> COMPONENTS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) COMPONENTS.get(type);
    }
}
