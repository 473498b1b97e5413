// Stands in for com.qq.e.ads.nativ.ADSize of the GDT ad SDK (closed, not served): an express ad's
// width and height in dp (-1 full width, -2 auto height).
package com.qq.e.ads.nativ;

public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }
}
