package app.registry;

import java.util.HashMap;
import java.util.Map;

import app.ads.sdk.ActivityLifecycleHandler;
import app.ads.sdk.AnalyticsCallbacks;
import app.ads.sdk.SolarAttributionCallback;
import app.ads.sdk.core.registry.modules.AnalyticsModule;

/**
 * The ad SDK's module table that ComponentHolder fills itself from: for a module type, the one
 * implementation that the app carries (the classes marked @ServiceImpl), created once. A type with
 * no implementation, or one whose class can't be loaded, has no module.
 */
public class Ad {
    public static final ModuleTable loadMode = new ModuleTable();

    public static class ModuleTable {
        private final Map<Class<?>, String> implementations = new HashMap<>();
        private final Map<Class<?>, Object> modules = new HashMap<>();

        ModuleTable() {
            implementations.put(AnalyticsModule.class, "app.core.share.lifecycle.ActivityLifecycleImpl");
            implementations.put(AnalyticsCallbacks.class, "app.analytics.facade.AnalyticsServiceImpl");
            implementations.put(ActivityLifecycleHandler.class, "app.dispatch.LifecycleServiceImpl");
            implementations.put(SolarAttributionCallback.class, "app.solar.attribution.SolarAttributionBridge");
        }

        public synchronized <T> T get(Class<T> type) {
            Object module = modules.get(type);
            if (module == null && implementations.containsKey(type)) {
                try {
                    module = Class.forName(implementations.get(type)).getDeclaredConstructor().newInstance();
                    modules.put(type, module);
                } catch (ReflectiveOperationException | LinkageError e) {
                    return null;
                }
            }
            return type.cast(module);
        }
    }
}
