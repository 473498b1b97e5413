/*
 * Gives a framework ContextThemeWrapper a plugin package. Resources, class loader, application
 * context, system services and theme are routed through PluginWrapperHelper with that package.
 * Callbacks and getBaseContext use the wrapped context directly. A theme id found by reflection,
 * or later set by setTheme, feeds the theme wrapping in getTheme.
 */
package com.kwad.library.theme;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.m.codec.NativeStringDecoder;

public final class PluginContextWrapper extends ContextThemeWrapper implements PluginContextHost {
    /**
     * Also returned by getDelegatedContext, giving callers the unwrapped original.
     */
    private final ContextThemeWrapper baseContext;
    private String pluginPackage;
    private int themeResId;
    private Resources.Theme theme;

    public PluginContextWrapper(ContextThemeWrapper baseContext, String str) {
        // Passes theme id 0 to the superclass, unlike the AppCompat variant which copies the
        // base's id; the real id comes from the reflective read below.
        super(baseContext, 0);
        this.baseContext = baseContext;
        this.pluginPackage = str;
        // Pick up the base context's theme resource via reflection; failures are ignored.
        try {
            // Any exception, including a non-int value failing the cast, is swallowed and
            // themeResId keeps its default 0.
            Object obj = ReflectUtils.getValue(baseContext, NativeStringDecoder.decodeString(new byte[]{}, 231), NativeStringDecoder.decodeString(new byte[]{}, 212));
            if (obj != null) {
                this.themeResId = (int) obj;
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginWrapperHelper.wrapApplicationContext(this.baseContext.getApplicationContext(), this.pluginPackage);
    }

    @Override
    public final Context getBaseContext() {
        return this.baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        return PluginWrapperHelper.wrapClassLoader(super.getClassLoader(), this.pluginPackage);
    }

    @Override
    public final Context getDelegatedContext() {
        return this.baseContext;
    }

    @Override
    public final Resources getResources() {
        return PluginWrapperHelper.wrapResources(this.baseContext.getResources(), this.pluginPackage);
    }

    @Override
    public final Object getSystemService(String str) {
        return PluginWrapperHelper.wrapSystemService(this.baseContext.getSystemService(str), str, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme theme;
        try {
            // On failure the stack trace is printed and wrapTheme receives null.
            theme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
            theme = null;
        }
        Resources.Theme theme2 = this.theme;
        // Wrapping repeats while the cache is empty or identical to the superclass theme; a
        // distinct wrapped theme is then returned unchanged on every later call.
        if (theme2 == null || theme2 == theme) {
            this.theme = PluginWrapperHelper.wrapTheme(theme, this.theme, this.themeResId, this.pluginPackage);
        }
        return this.theme;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int i) {
        // Recorded first so the helper receives the latest id.
        this.themeResId = i;
        super.setTheme(i);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
