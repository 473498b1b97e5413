package app.core.text.util;

/** Joins values in a builder. */
public final class TextBuilder {

    public static StringBuilder of(Object value) {
        return new StringBuilder().append(value);
    }
}
