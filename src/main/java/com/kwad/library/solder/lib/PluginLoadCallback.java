/*
 * Every step is passed to the caller's callback when that callback is non-null. Only onLoaded and
 * onFailed also write the shared Result2, so whoever holds that result can read the plug-in or the
 * error once the request ends. A null callback is allowed, but a null result makes onLoaded and
 * onFailed throw.
 */
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.request.PluginRequest;

/** The manager's callback of a request: hands each step on to the caller's callback and keeps the outcome. */
public class PluginLoadCallback<P extends Plugin2, R extends PluginRequest<P>> implements PluginCallback<R, P> {
    private final PluginCallback<R, P> callback;
    /**
     * Shared with the creator of this callback. Neither write clears the other field, so a failure
     * that follows a load leaves both plugin and error set.
     */
    private final PluginCallback.Result2<P> result;

    public PluginLoadCallback(PluginCallback<R, P> callback, PluginCallback.Result2<P> result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onPrepared(R request) {
        if (callback != null) {
            callback.onPrepared(request);
        }
    }

    @Override
    public void onPreUpdate(R request) {
        if (callback != null) {
            callback.onPreUpdate(request);
        }
    }

    @Override
    public void onPostUpdate(R request) {
        if (callback != null) {
            callback.onPostUpdate(request);
        }
    }

    @Override
    public void onCanceled(R request) {
        if (callback != null) {
            callback.onCanceled(request);
        }
    }

    @Override
    public void onPreLoad(R request) {
        if (callback != null) {
            callback.onPreLoad(request);
        }
    }

    @Override
    public void onLoaded(R request, P plugin) {
        // Written before the step is passed on, so a caller's callback that reads the result
        // inside onLoaded already sees the plug-in.
        result.plugin = plugin;
        if (callback != null) {
            callback.onLoaded(request, plugin);
        }
    }

    @Override
    public void onFailed(R request, PluginError error) {
        result.error = error;
        if (callback != null) {
            callback.onFailed(request, error);
        }
    }
}
