package support.common.outline.text;

/** Joins values in a builder. */
public final class TextBuilder {

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
