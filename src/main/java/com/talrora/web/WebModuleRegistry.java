/*
 * Builds, once at class load, a static map from AnalyticsModule to a SparseArray whose slot 0
 * holds a single ActivityLifecycleImpl, and exposes that map through ComponentCache.getMap.
 */
package com.talrora.web;

import android.util.SparseArray;

import java.util.HashMap;

import app.registry.ComponentCache;
import app.core.router.api.registry.modules.AnalyticsModule;
import app.core.share.lifecycle.ActivityLifecycleImpl;

public final class WebModuleRegistry implements ComponentCache {

    private static final HashMap<Class, SparseArray<Object>> moduleMap;
    static {
        moduleMap = new HashMap<Class, SparseArray<Object>>();
        SparseArray<Object> analyticsRes = new SparseArray<Object>();
        analyticsRes.put(0, new ActivityLifecycleImpl());
        moduleMap.put(AnalyticsModule.class, analyticsRes);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        // Returns the shared map itself, so a change made by one caller is seen by every other
        // caller.
        return moduleMap;
    }

}
