/*
 * Keeps a process-wide registry of config items grouped by key and passes three kinds of source to
 * them: a lazily opened SharedPreferences store, an editor over that store, and a JSON object.
 * Items must first be registered with a(item), because bh, bi and j only walk avS. bi passes the
 * store to each registered item's a, bh passes one editor to each item's b and then commits it,
 * and j passes the JSON to items whose key appears in it. bh and bi are synchronized on the class;
 * registration and j are not.
 */
package com.kwad.sdk.core.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.logger.c;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.bl;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class b {
    /**
     * Keyed by item.getKey(). Each set is a CopyOnWriteArraySet, so the loops in bh, bi and j
     * iterate over a snapshot while items are added, and adding an equal item twice keeps one
     * entry.
     */
    public static final Map<String, Set<com.kwad.sdk.core.config.item.b>> avS =
            new ConcurrentHashMap<String, Set<com.kwad.sdk.core.config.item.b>>();
    private static SharedPreferences avT = null;

    /**
     * Calls bl.hd only while avT is still null, so a null result is retried on the next call and a
     * non-null store is reused.
     */
    private static SharedPreferences DO() {
        if (avT == null) {
            avT = bl.hd(Base64DecryptKt.decryptBase64(new byte[]{}, 171));
        }
        return avT;
    }

    /**
     * Applies the store to this one item at once without registering it; exceptions from the item
     * are logged and swallowed.
     */
    public static void a(Context context, com.kwad.sdk.core.config.item.b<?> item) {
        if (item == null) {
            return;
        }

        final SharedPreferences sp = DO();
        if (sp != null) {
            try {
                item.a(sp);
            } catch (Exception e) {
                c.printStackTraceOnly(e);
            }
        }
    }

    private static void a(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        for (String key : avS.keySet()) {
            Set<com.kwad.sdk.core.config.item.b> itemSet = avS.get(key);
            if (itemSet == null || itemSet.isEmpty()) {
                continue;
            }
            for (com.kwad.sdk.core.config.item.b item : itemSet) {
                if (item != null) {
                    item.b(editor);
                }
            }
        }
    }

    /**
     * Each item's exception is caught separately, so one failing item does not stop the remaining
     * items.
     */
    private static void a(SharedPreferences sp) {
        if (sp == null) {
            return;
        }
        for (String key : avS.keySet()) {
            Set<com.kwad.sdk.core.config.item.b> itemSet = avS.get(key);
            if (itemSet == null || itemSet.isEmpty()) {
                continue;
            }

            for (com.kwad.sdk.core.config.item.b item : itemSet) {
                if (item != null) {
                    try {
                        item.a(sp);
                    } catch (Exception e) {
                        c.printStackTraceOnly(e);
                    }
                }
            }
        }
    }


    /**
     * Items with an empty key are ignored; otherwise the set for the key is created on first use.
     */
    public static <T> void a(@NonNull com.kwad.sdk.core.config.item.b<T> item) {
        String key = item.getKey();
        if (TextUtils.isEmpty(key)) {
            return;
        }

        Set<com.kwad.sdk.core.config.item.b> configItems = dt(key);
        if (configItems == null) {
            configItems = new CopyOnWriteArraySet<com.kwad.sdk.core.config.item.b>();
            avS.put(key, configItems);
        }
        configItems.add(item);
    }

    @WorkerThread
    public static synchronized void bh(Context context) {
        try {
            SharedPreferences preferences = DO();
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                a(editor);
                // commit writes synchronously, which suits the worker-thread marking; any
                // Throwable from the items or the store is reported rather than thrown.
                editor.commit();
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    @WorkerThread
    public static synchronized void bi(Context context) {
        SharedPreferences sp = DO();
        if (sp != null) {
            a(sp);
        }
    }

    @Nullable
    private static Set<com.kwad.sdk.core.config.item.b> dt(String key) {
        return TextUtils.isEmpty(key) ? null : avS.get(key);
    }

    public static void j(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        for (String key : avS.keySet()) {
            Set<com.kwad.sdk.core.config.item.b> itemSet = avS.get(key);
            // Items whose key is absent from the JSON are not called.
            if (itemSet == null || itemSet.isEmpty() || !jsonObject.has(key)) {
                continue;
            }
            for (com.kwad.sdk.core.config.item.b item : itemSet) {
                if (item != null) {
                    item.k(jsonObject);
                }
            }
        }
    }
}
