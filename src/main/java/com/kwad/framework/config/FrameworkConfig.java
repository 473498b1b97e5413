package com.kwad.framework.config;

/** The SDK framework's build settings: a release build here. */
public final class FrameworkConfig {
    public static boolean isDebug = false;
}
