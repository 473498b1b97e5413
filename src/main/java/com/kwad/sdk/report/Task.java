package com.kwad.sdk.report;

/** A piece of the rule engine's work, run on its executor. */
public abstract class Task implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
