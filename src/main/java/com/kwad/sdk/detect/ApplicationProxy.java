/*
 * Presents a given Application as an Application whose resources, assets, class loader and
 * application context come from a ThemedContextProxy. Activity and service starts, service
 * binding, broadcasts, theme changes and lifecycle-callback registration go straight to the
 * wrapped application. The constructor first makes the themed proxy this object's base context.
 * getDelegatedContext lets ContextDelegate callers reach the unwrapped application.
 */
package com.kwad.sdk.detect;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.kwad.sdk.utils.ReflectUtils;

import app.crypto.strings.Base64DecryptKt;

public final class ApplicationProxy extends Application implements ContextDelegate {

    /**
     * Source of resources, assets, class loader and application context, and also the base context
     * installed by the constructor.
     */
    private final ThemedContextProxy themeContext;
    /**
     * The wrapped application; component, broadcast, theme and lifecycle calls go to it, and
     * getDelegatedContext returns it.
     */
    private final Application application;

    public ApplicationProxy(Application application, ThemedContextProxy themedContextProxy) {
        this.application = application;
        this.themeContext = themedContextProxy;
        // Set the base context by reflection; fall back to attachBaseContext if that fails.
        try {
            // The field name is decoded at run time; any Throwable here, including a missing
            // field, leads to attachBaseContext instead, which ContextWrapper accepts only while
            // no base context is set.
            ReflectUtils.setField(this, Base64DecryptKt.decrypt(new byte[]{}, 224), themedContextProxy);
        } catch (Throwable e) {
            attachBaseContext(themedContextProxy);
        }
    }

    @Override
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return this.application.bindService(intent, serviceConnection, i);
    }

    @Override
    public final Context getApplicationContext() {
        // The answer comes from the themed proxy, which wraps and caches the application context,
        // so it does not come from the wrapped application.
        return this.themeContext.getApplicationContext();
    }

    @Override
    public final AssetManager getAssets() {
        return this.themeContext.getAssets();
    }

    @Override
    public final ClassLoader getClassLoader() {
        return this.themeContext.getClassLoader();
    }

    @Override
    @NonNull
    public final Context getDelegatedContext() {
        // Gives back exactly the application passed to the constructor, without any wrapping.
        return this.application;
    }

    @Override
    public final Resources getResources() {
        // Resources come from the proxy, which returns the ResourceLoader's wrapper, so lookups
        // through this object do not use the application's own Resources.
        return this.themeContext.getResources();
    }

    @Override
    public final void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    @Override
    public final void sendBroadcast(Intent intent) {
        this.application.sendBroadcast(intent);
    }

    @Override
    public final void setTheme(int i) {
        // The theme is set on the wrapped application, not on the themed proxy whose resources
        // this object reports.
        this.application.setTheme(i);
    }

    @Override
    public final void startActivities(Intent[] intentArr) {
        this.application.startActivities(intentArr);
    }

    @Override
    public final void startActivities(Intent[] intentArr, @Nullable Bundle bundle) {
        this.application.startActivities(intentArr, bundle);
    }

    @Override
    public final void startActivity(Intent intent) {
        this.application.startActivity(intent);
    }

    @Override
    public final void startActivity(Intent intent, @Nullable Bundle bundle) {
        this.application.startActivity(intent, bundle);
    }

    @Override
    @Nullable
    @RequiresApi(api = 26)
    public final ComponentName startForegroundService(Intent intent) {
        // Delegated with no version check, so callers must keep to API 26 or later, as the
        // annotation states.
        return this.application.startForegroundService(intent);
    }

    @Override
    @Nullable
    public final ComponentName startService(Intent intent) {
        return this.application.startService(intent);
    }

    @Override
    public final boolean stopService(Intent intent) {
        return this.application.stopService(intent);
    }

    @Override
    public final void unbindService(ServiceConnection serviceConnection) {
        this.application.unbindService(serviceConnection);
    }

    @Override
    public final void unregisterActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }
}
