package com.kwad.sdk.core.local;

/** How saving a page's file on the device went. */
public enum LocalWriteResult {
    SUCCESS,
    FAIL,
    /** Nothing to save, or a kind of file that is not saved. */
    UNSUPPORTED
}
