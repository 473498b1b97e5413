package com.kwad.sdk.utils;

/** A task for {@link KsThreadPool}: {@link #doTask()} runs on a pool thread. */
public abstract class AsyncTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        doTask();
    }
}
