/*
 * Keeps one LoadTask per class: find returns the cached instance, or makes one through the class's
 * no-argument constructor and caches it. PriorityComparator orders tasks by the priority that
 * RequestRegistry lists for each task's class, highest first, with 0 for an unlisted class.
 */
package app.deeplink.handler;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.request.RequestInfo;
import app.request.RequestRegistry;

/** The registered steps that every request passes, made in order of priority. */
public class TaskFactory {
    public static final Set<Class> taskClasses = new HashSet<>();
    /** The steps made so far, one a class. */
    public static final Map<Class, LoadTask> registry = new ConcurrentHashMap<>();

    public static LoadTask find(Class taskClass) {
        LoadTask task = registry.get(taskClass);
        if (task == null) {
            task = newTask(taskClass);
            registry.put(taskClass, task);
        }
        return task;
    }

    public static LoadTask newTask(Class taskClass) {
        try {
            return (LoadTask) taskClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class lacking a usable no-argument constructor ends here as an
            // IllegalStateException; a class that is not a LoadTask throws ClassCastException at
            // the cast instead.
            throw new IllegalStateException(e);
        }
    }

    /** Higher priority first. */
    public static class PriorityComparator implements Comparator<LoadTask> {
        public PriorityComparator(Object unused) {
        }

        @Override
        public int compare(LoadTask a, LoadTask b) {
            // Called on each comparison so that the registry's infos are loaded before they are
            // read.
            RequestRegistry.initialize();
            return Integer.compare(priority(b), priority(a));
        }

        private static int priority(LoadTask task) {
            RequestInfo info = RequestRegistry.infos.get(task.getClass());
            return info == null ? 0 : info.priority;
        }
    }
}
