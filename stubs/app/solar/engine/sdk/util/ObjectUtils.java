package app.solar.engine.sdk.util;

/** Stand-in for the SolarEngine SDK's object checks (closed, not served). */
public class ObjectUtils {
    public static boolean isNull(Object value) {
        return value == null;
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
