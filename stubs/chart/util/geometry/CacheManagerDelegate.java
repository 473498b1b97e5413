// Stands in for the chart library's object pool (MPAndroidChart's, not served here), under the name
// that the app's copy of the library's pieces (src/main/java/chart) gives it: instances kept for
// reuse, made from the prototype when the pool runs dry.
package chart.util.geometry;

import java.util.ArrayDeque;

public final class CacheManagerDelegate<T extends CacheManagerDelegate.Poolable> {
    private final ArrayDeque<T> free = new ArrayDeque<>();
    private final int capacity;
    private final T prototype;
    private float replenishPercentage = 1f;

    private CacheManagerDelegate(int capacity, T prototype) {
        this.capacity = capacity;
        this.prototype = prototype;
    }

    public static synchronized <T extends Poolable> CacheManagerDelegate<T> create(int capacity, T prototype) {
        CacheManagerDelegate<T> pool = new CacheManagerDelegate<>(capacity, prototype);
        pool.replenish(capacity);
        return pool;
    }

    public void setReplenishPercentage(float percentage) {
        replenishPercentage = Math.max(0f, Math.min(1f, percentage));
    }

    @SuppressWarnings("unchecked")
    private void replenish(int count) {
        for (int i = 0; i < count && free.size() < capacity; i++) {
            free.push((T) prototype.createInstance());
        }
    }

    public synchronized T obtain() {
        if (free.isEmpty()) {
            replenish(Math.max(1, (int) (capacity * replenishPercentage)));
        }
        return free.pop();
    }

    public abstract static class Poolable {
        public abstract Poolable createInstance();
    }
}
