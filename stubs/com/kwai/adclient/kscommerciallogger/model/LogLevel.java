// Stand-in for the log level of the Kuaishou commercial logger (com.kwai.adclient.kscommerciallogger,
// closed, not served): the one level that the SDK's reports name.
package com.kwai.adclient.kscommerciallogger.model;

public enum LogLevel {
    DEFAULT
}
