package com.kwad.components.core;

/** Build switches of the SDK's components: the offline components load from the SDK's own classes, or by package name; a release build (no developer checks). */
public final class CoreConfig {
    public static boolean useLocalCompo = false;
    public static boolean usePackageName = false;
    public static final boolean DEBUG = false;
}
