/*
 * Keeps a process-wide count of ad loads for each type, shared through one eagerly created
 * instance.
 */
package ad.manager.core;

import java.util.HashMap;

/** Counts the ad core's loads by ad type. */
public class AdLoadTracker {
    private static final AdLoadTracker INSTANCE = new AdLoadTracker();
    private final HashMap<String, Integer> counts = new HashMap<>();

    public static AdLoadTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The method is synchronized so concurrent calls do not lose counts; the first time a type is
     * seen, its count is stored as 1.
     */
    public synchronized void trackType(String type) {
        Integer count = counts.get(type);
        counts.put(type, count == null ? 1 : count + 1);
    }
}
