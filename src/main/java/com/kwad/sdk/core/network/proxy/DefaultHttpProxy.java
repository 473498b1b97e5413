/*
 * Implements the AdHttpProxy download by passing every argument unchanged to
 * HttpHelper.downloadUrlToStream and returning its boolean; CustomHttpProxy inherits this as is.
 */
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

/** The SDK's own HTTP client: downloads over HttpURLConnection (HttpHelper). */
public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean rangeResume,
            AdHttpResponseListener listener) throws IOException {
        // An IOException from HttpHelper reaches the caller uncaught.
        return HttpHelper.downloadUrlToStream(url, outputStream, maxSize, rangeResume, listener);
    }
}
