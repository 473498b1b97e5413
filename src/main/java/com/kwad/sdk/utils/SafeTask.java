package com.kwad.sdk.utils;

import com.kwad.sdk.core.logger.Log2;

/** A task whose failure is logged, not thrown to the thread that runs it. */
public abstract class SafeTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable e) {
            Log2.printStackTraceOnly(e);
        }
    }
}
