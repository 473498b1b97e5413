/*
 * Mutable bag of drawing settings covering size, visibility, order, spacing, elevation and colors,
 * plus four alignment constants numbered 0 to 3.
 */
package app.style2;

import androidx.annotation.ColorInt;

public class DrawStyle
{
    public static final int ALIGN_NONE   = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_END    = 2;
    public static final int ALIGN_START  = 3;

    public int gravity;
    public int width;
    public int height;

    public boolean visible;
    public boolean enabled;
    public int order;

    public int radius;
    public int margin;
    public int padding;

    public int elevation;
    @ColorInt
    public int[] colors;
}
