package com.kwad.components.offline.api.tk;

import com.kwad.sdk.core.logger.Log2;

import org.json.JSONObject;

/** Reports the TK component's native library load, with its measures: logged. */
public final class TkLoggerReporter {
    private static final TkLoggerReporter INSTANCE = new TkLoggerReporter();

    public static TkLoggerReporter get() {
        return INSTANCE;
    }

    public void reportTKSOLoad(String event, JSONObject msg) {
        Log2.i(event, String.valueOf(msg));
    }
}
