package com.kwad.library.solder.lib.ext;

/** Hears a plug-in request (R) through its update, install and load, and gets the loaded plug-in (P). */
public interface PluginCallback<R, P> {
    void onPrepared(R request);

    void onPreUpdate(R request);

    void onPostUpdate(R request);

    void onCanceled(R request);

    void onPreLoad(R request);

    void onLoaded(R request, P plugin);

    void onFailed(R request, PluginError error);

    /** A callback that hears nothing: a caller overrides what it needs. */
    class Adapter<R, P> implements PluginCallback<R, P> {
        @Override
        public void onPrepared(R request) {
        }

        @Override
        public void onPreUpdate(R request) {
        }

        @Override
        public void onPostUpdate(R request) {
        }

        @Override
        public void onCanceled(R request) {
        }

        @Override
        public void onPreLoad(R request) {
        }

        @Override
        public void onLoaded(R request, P plugin) {
        }

        @Override
        public void onFailed(R request, PluginError error) {
        }
    }

    /** A request's outcome: the loaded plug-in, or the last error. */
    final class Result2<P> {
        public P plugin;
        public PluginError error;
    }
}
