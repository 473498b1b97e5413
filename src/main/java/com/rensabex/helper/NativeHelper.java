package com.rensabex.helper;

public final class NativeHelper {

    private NativeHelper(){}

    // Implemented in the bundled native library.
    public static native String GAkNGqhakZk();

}
