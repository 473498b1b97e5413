/*
 * Numbers binding types consecutively from TYPE_NONE (0) to TYPE_MAX (5); because 0 means no type,
 * the mapper treats absent layouts as unbound.
 */
package app.binding4;

public class BindingConstants {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_AV2 = TYPE_NONE + 1;
    public static final int TYPE_NIZ = TYPE_AV2 + 1;
    public static final int TYPE_P1K = TYPE_NIZ + 1;
    public static final int TYPE_K7D = TYPE_P1K + 1;
    public static final int TYPE_MAX = TYPE_K7D + 1;
}
