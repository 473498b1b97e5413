package net.jalvovia.client.logging;

/** How much of each request and response the logging interceptor prints. */
public enum LogLevel {
    /** Nothing. */
    NONE,
    /** The request line, status, time and body. */
    DEFAULT,
    /** As DEFAULT, with the headers. */
    VERBOSE
}
