package guard.runtime.text.builder;

/** Joins values in a builder. */
public final class TextBuilder {

    public static StringBuilder newBuilder(Object value) {
        return new StringBuilder().append(value);
    }
}
