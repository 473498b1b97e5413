/*
 * Maps policy events onto the request's callback: onStart becomes onPreUpdate, onSuccess becomes
 * onPostUpdate and onInstalled becomes onPreLoad. onError goes through onFailed, and onReset goes
 * through onCancel. Each method looks up request.getCallback() afresh and does nothing when it is
 * null.
 */
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.request.PluginRequest;

/** Hands a request's steps (download, install, load) to its callback. */
@SuppressWarnings("unchecked")
public final class DefaultPolicy {
    public void onPrepared(PluginRequest request) {
        // The raw PluginCallback lets one policy serve requests of any plug-in type; these
        // unchecked calls are why the class suppresses that warning.
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onPrepared(request);
        }
    }

    public void onStart(PluginRequest request) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onPreUpdate(request);
        }
    }

    public void onSuccess(PluginRequest request) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onPostUpdate(request);
        }
    }

    /**
     * An update error reaches the callback as an ordinary failure through onFailed, with its code
     * unchanged.
     */
    public void onError(PluginRequest request, PluginError.UpdateError error) {
        onFailed(request, error);
    }

    public void onCancel(PluginRequest request) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onCanceled(request);
        }
    }

    /**
     * A reset reaches the callback as a cancel, so the callback cannot tell the two apart.
     */
    public void onReset(PluginRequest request) {
        onCancel(request);
    }

    public void onInstalled(PluginRequest request) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onPreLoad(request);
        }
    }

    /** The install's end (the plug-in in place): its load's callback follows. */
    public void onCanceled(PluginRequest request) {
    }

    public void onLoaded(PluginRequest request, Plugin2 plugin) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onLoaded(request, plugin);
        }
    }

    public void onFailed(PluginRequest request, PluginError error) {
        PluginCallback callback = request.getCallback();
        if (callback != null) {
            callback.onFailed(request, error);
        }
    }
}
