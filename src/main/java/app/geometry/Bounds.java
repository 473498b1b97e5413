package app.geometry;

/**
 * Immutable rectangle given by four edge coordinates; the no-argument constructor gives a
 * zero-sized rectangle at the origin, and the edges are not checked for order.
 */
public class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds() {
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
