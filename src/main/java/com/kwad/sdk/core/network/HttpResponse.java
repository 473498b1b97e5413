package com.kwad.sdk.core.network;

/** A response of the SDK's HTTP calls: its code (or an error's), HTTP status, body and failure. */
public final class HttpResponse {
    public int code;
    public int statusCode;
    public String content;
    public Exception exception;
}
