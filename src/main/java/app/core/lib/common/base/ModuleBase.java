/*
 * Keeps one instance per module class, made by reflection on first request and cached in a static
 * map under the class lock.
 */
package app.core.lib.common.base;

import java.util.HashMap;
import java.util.Map;

/** Base of the app's modules: one shared instance of each module class. */
public class ModuleBase {

    private static final Map<Class<?>, ModuleBase> modules = new HashMap<>();

    public static synchronized ModuleBase getInstance(Class<? extends ModuleBase> type) {
        ModuleBase module = modules.get(type);
        if (module == null) {
            try {
                // Needs an accessible no-argument constructor. A reflective failure is rethrown
                // unchecked and nothing is cached, so the next call tries again.
                module = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            modules.put(type, module);
        }
        return module;
    }
}
