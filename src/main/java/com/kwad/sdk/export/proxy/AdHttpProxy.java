/*
 * One-method contract that writes a URL's body into a given OutputStream, with a size limit, a
 * range-resume flag and a progress listener.
 */
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

/** The SDK's HTTP client for downloads. */
public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean rangeResume,
            AdHttpResponseListener listener) throws IOException;
}
