package com.bytedance.sdk.dp.proguard.k;

/** Stand-in for the DP content SDK's version holder (closed, not served; obfuscated name). */
public final class f {
    public static final f a = new f();

    /** The SDK's version: this stand-in's. */
    public final String d = "stand-in";
}
