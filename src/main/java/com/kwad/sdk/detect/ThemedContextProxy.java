/*
 * Wraps a context with the theme ContextHelper picks for it, but answers resources, assets and the
 * class loader from ResourceLoader. It hands out its own lazily built LayoutInflater for one
 * service name. Other system-service lookups and component-callback registration go to the base
 * context. Configuration and application contexts pass through ContextHelper.wrapContextIfNeed,
 * and a wrapped application is cached.
 */
package com.kwad.sdk.detect;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.m.codec.NativeStringDecoder;

public final class ThemedContextProxy extends ContextThemeWrapper {

    /**
     * The original context, kept apart from the ContextThemeWrapper base for service lookups,
     * callback registration and inflater creation.
     */
    private final Context baseContext;
    private final ResourceLoader resourceLoader;
    private LayoutInflater mInflater;
    /**
     * Set only when the result is an ApplicationProxy, either the base context itself or a wrapped
     * Application.
     */
    private ApplicationProxy applicationContextCache;

    public ThemedContextProxy(Context context, ResourceLoader resourceLoader) {
        super(context, ContextHelper.getThemeResId(context));
        baseContext = context;
        this.resourceLoader = resourceLoader;
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final Context createConfigurationContext(Configuration configuration) {
        return ContextHelper.wrapContextIfNeed(super.createConfigurationContext(configuration));
    }

    // Caches the wrapped application of the base context; an application context that is not an Application is wrapped but not cached.
    @Override
    public final Context getApplicationContext() {
        ApplicationProxy applicationProxy = this.applicationContextCache;
        if (applicationProxy != null) {
            return applicationProxy;
        }
        Context context = this.baseContext;
        // A base that is already an ApplicationProxy is cached directly; otherwise its application
        // context is wrapped.
        if (!(context instanceof ApplicationProxy)) {
            context = context.getApplicationContext();
            // Checked before wrapping, since the wrapped result is no longer the raw Application;
            // the cast below relies on wrapContextIfNeed turning an Application into an
            // ApplicationProxy.
            boolean isApplication = context instanceof Application;
            context = ContextHelper.wrapContextIfNeed(context);
            if (!isApplication) {
                return context;
            }
        }
        ApplicationProxy wrappedApplication = (ApplicationProxy) context;
        this.applicationContextCache = wrappedApplication;
        return wrappedApplication;
    }

    @Override
    public final ApplicationInfo getApplicationInfo() {
        return super.getApplicationInfo();
    }

    @Override
    public final AssetManager getAssets() {
        // Requires a successful ResourceLoader.init; before that the loader's Resources is null
        // and dereferencing it here throws.
        return this.resourceLoader.getResources().getAssets();
    }

    @Override
    public final Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return this.resourceLoader.getClassLoader();
    }

    @Override
    public final Resources getResources() {
        // Null until ResourceLoader has hooked successfully.
        return this.resourceLoader.getResources();
    }

    @Override
    public final Object getSystemService(String name) {
        // For this one service name, an inflater is built once by ContextHelper from the base
        // context and this proxy, then reused.
        if (NativeStringDecoder.decodeString(new byte[]{}, 175).equals(name)) {
            if (this.mInflater == null) {
                this.mInflater = ContextHelper.createInflater(this.baseContext, this);
            }
            return this.mInflater;
        }
        // Every other service comes straight from the base context, bypassing
        // ContextThemeWrapper's own lookup.
        return this.baseContext.getSystemService(name);
    }

    @Override
    public final Resources.Theme getTheme() {
        return super.getTheme();
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        // Registered on the base context, so the matching unregister must reach the same context,
        // as the override below does.
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int i) {
        super.setTheme(i);
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
