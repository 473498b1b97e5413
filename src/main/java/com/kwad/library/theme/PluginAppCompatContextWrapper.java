/*
 * Wraps an AppCompat ContextThemeWrapper so it reports a plugin package. Resources, class loader,
 * application context, system services and theme come from the wrapped context or the superclass
 * and pass through PluginWrapperHelper with that package. Component callbacks go straight to the
 * wrapped context. The theme id is read by reflection at construction, can be replaced by
 * setTheme, and is handed to the helper by getTheme.
 */
package com.kwad.library.theme;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

@SuppressLint({"RestrictedApi"})
public final class PluginAppCompatContextWrapper extends ContextThemeWrapper implements PluginContextHost {
    // getBaseContext and getDelegatedContext both return this unwrapped context.
    private final ContextThemeWrapper baseContext;
    private String pluginPackage;
    // Stays 0 until the reflective read or setTheme assigns it.
    private int themeResId;
    private Resources.Theme theme;

    public PluginAppCompatContextWrapper(ContextThemeWrapper newBase, String pluginPackage) {
        // The superclass starts from the base context's own theme id, so super.getTheme matches
        // the base.
        super(newBase, newBase.getThemeResId());
        this.baseContext = newBase;
        this.pluginPackage = pluginPackage;
        // Pick up the base context's theme resource via reflection; failures are ignored.
        try {
            // A failed lookup, or a value that cannot be cast to int, lands in the catch and
            // leaves themeResId at 0.
            Object obj = ReflectUtils.getValue(newBase, Base64DecryptKt.decryptBase64(new byte[]{},
                    195), NativeStringDecoder.decodeString(new byte[]{}, 89));
            if (obj != null) {
                this.themeResId = (int) obj;
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final Context getApplicationContext() {
        return PluginWrapperHelper.wrapApplicationContext(this.baseContext.getApplicationContext(),
                this.pluginPackage);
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
        return PluginWrapperHelper.wrapResources(this.baseContext.getResources(),
                this.pluginPackage);
    }

    @Override
    public final Object getSystemService(String service) {
        return PluginWrapperHelper.wrapSystemService(this.baseContext.getSystemService(service),
                service, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        Resources.Theme superTheme;
        try {
            // A failure is printed and null is passed to the helper instead of propagating.
            superTheme = super.getTheme();
        } catch (Exception e2) {
            e2.printStackTrace();
            superTheme = null;
        }

        // Rebuilds only while nothing is cached or the cache still equals the superclass theme.
        // Once the helper returns a different object, later calls reuse it.
        if (this.theme == null || this.theme == superTheme) {
            this.theme = PluginWrapperHelper.wrapTheme(superTheme, this.theme, this.themeResId,
                    this.pluginPackage);
        }
        return this.theme;
    }

    @Override
    public final void registerComponentCallbacks(
            ComponentCallbacks componentCallbacks) {
        this.baseContext.registerComponentCallbacks(componentCallbacks);
    }

    @Override
    public final void setTheme(int resid) {
        // Stored before delegating so the next getTheme rebuild passes the new id.
        this.themeResId = resid;
        super.setTheme(resid);
    }

    @Override
    public final void unregisterComponentCallbacks(
            ComponentCallbacks componentCallbacks) {
        this.baseContext.unregisterComponentCallbacks(componentCallbacks);
    }
}
