/*
 * Holds shared render settings for chart parts. setExtraOffset takes a dp value, clamps it and
 * stores it in pixels.
 */
package chart.components.style;

import android.graphics.Color;

import chart.util.geometry.Utils;

/**
 * Abstract base holding shared enabled state, sizes, offset and color.
 */
public abstract class ChartRenderStyle {
    public boolean enabled = true;

    public float lineWidth = 5f;
    public float circleSize = 5f;
    /**
     * Stored in pixels; the default is 10 dp converted.
     */
    public float extraOffset = Utils.dpToPixel(10.0f);
    public int color = Color.BLACK;
    
    public void setExtraOffset(float extraOffsetDp) {
        // Clamped to the range 6 to 24 dp before conversion, so 30 becomes 24 and 2 becomes 6.
        if (extraOffsetDp > 24.0f) {
            extraOffsetDp = 24.f;
        }

        if (extraOffsetDp < 6.0f) {
            extraOffsetDp = 6.0f;
        }

        this.extraOffset = Utils.dpToPixel(extraOffsetDp);
    }

}
