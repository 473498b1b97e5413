package com.kwad.sdk.core.network;

/** The SDK's network failures, with the code and message a response carries for each. */
public enum NetworkError {
    TIMEOUT(-1001, "timeout"),
    UNKNOWN(-1000, "unknown error");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
