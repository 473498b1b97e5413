package com.kwad.sdk.ui.utils;

import android.view.View;

/** Screen helpers of the SDK's full-screen pages. */
public final class FullScreenUtils {
    public static int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
