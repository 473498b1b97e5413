/*
 * Holds three string keys, decoded once when the class is first loaded; EMPTY is a null constant
 * of this type.
 */
package app.config3;

import com.oh.xbt.StringDecoder;

import app.common.codec.ByteStringDecoder;

public final class ConfigKeys
{
    public static final ConfigKeys EMPTY = null;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            154);
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            221);
    public static final String KEY_TERTIARY = ByteStringDecoder.decode(new byte[]{}, 42);
}
