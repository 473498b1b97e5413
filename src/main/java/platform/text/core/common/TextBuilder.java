package platform.text.core.common;

/** Joins values in a builder. */
public final class TextBuilder {

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
