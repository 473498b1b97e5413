package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

public final class UrlUtils {
    /**
     * An ad's link as it opens in the context. The SDK's URL macros (the client-time one among them)
     * are not in the code here, so the link goes as the ad gives it.
     */
    public static String buildUrl(Context context, String url, boolean clientProofreadTime) {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
