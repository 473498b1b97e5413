/*
 * A mutable point with two float coordinates, meant to be reused through a shared pool.
 * getInstance takes a point from the pool and overwrites its coordinates, and createInstance
 * supplies the pool with new zeroed points.
 */
package chart.util.geometry;

public final class PointF extends CacheManagerDelegate.Poolable {
    public float x;
    public float y;
    /**
     * The pool is created with a capacity of 256 and a zeroed template point.
     */
    public static CacheManagerDelegate<PointF> pool = CacheManagerDelegate.create(256, new PointF(0.0f, 0.0f));
    
    static {
        pool.setReplenishPercentage(0.5f);
    }
    
    public PointF() {
    }
    
    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
    
    public static PointF getInstance(float x, float y) {
        // Both coordinates are always set, so values left from an earlier use of a pooled point
        // never show.
        PointF result = pool.obtain();
        result.x = x;
        result.y = y;
        return result;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        
        if (this == o) {
            return true;
        }
        
        if (!(o instanceof PointF)) {
            return false;
        }
        
        PointF p = (PointF) o;
        
        // Uses float ==, so a NaN coordinate makes a point unequal to a separate point with the
        // same bits.
        return this.x == p.x && this.y == p.y;
    }
    
    @Override
    public int hashCode() {
        // XOR of the two bit patterns, so swapping x and y gives the same hash; for example, (1,2)
        // and (2,1) collide.
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }
    
    @Override
    public CacheManagerDelegate.Poolable createInstance() {
        return new PointF(0.0f, 0.0f);
    }
    
    @Override
    public String toString() {
        // x and y are joined with no separator.
        return x + "" + y;
    }
}
