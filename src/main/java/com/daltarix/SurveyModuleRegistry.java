/*
 * Supplies a fixed, class-keyed table of component instances through ComponentCache. The table is
 * built once when the class loads and is shared by every instance.
 */
package com.daltarix;

import android.util.SparseArray;

import java.util.HashMap;

import app.bridge.service.ServiceBridge;
import app.registry.ComponentCache;
import app.ads.sdk.AdActivityLauncher;

public final class SurveyModuleRegistry implements ComponentCache {

    private static final HashMap<Class, SparseArray<Object>> moduleMap;
    static {
        moduleMap = new HashMap<Class, SparseArray<Object>>();
        SparseArray<Object> analyticsRes = new SparseArray<Object>();
        // Slot 0 holds one ServiceBridge created at class load, so every lookup under
        // AdActivityLauncher gets the same object.
        analyticsRes.put(0, new ServiceBridge());
        moduleMap.put(AdActivityLauncher.class, analyticsRes);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return moduleMap;
    }

}
