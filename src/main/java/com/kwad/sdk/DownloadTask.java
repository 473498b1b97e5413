package com.kwad.sdk;

import java.io.Serializable;

/** An app download of the SDK. */
public final class DownloadTask {
    /** What a download asks for: handed to the download service with the start command. */
    public static final class DownloadRequest implements Serializable {
        private static final long serialVersionUID = 1L;
    }
}
