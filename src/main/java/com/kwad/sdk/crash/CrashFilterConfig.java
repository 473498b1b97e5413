package com.kwad.sdk.crash;

/**
 * The class names that the crash filter takes a stack as the SDK's by (include) and leaves to the
 * host by (exclude); the host configures none here.
 */
public final class CrashFilterConfig {
    private static final CrashFilterConfig INSTANCE = new CrashFilterConfig();

    private final String[] includeNames = new String[0];
    private final String[] excludeNames = new String[0];

    public static CrashFilterConfig getInstance() {
        return INSTANCE;
    }

    public String[] getIncludeNames() {
        return includeNames;
    }

    public String[] getExcludeNames() {
        return excludeNames;
    }
}
