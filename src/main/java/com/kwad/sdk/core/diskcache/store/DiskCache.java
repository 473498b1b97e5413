/*
 * Lazily opens one disk LRU cache of 209715200 bytes (200 × 1024 × 1024) in the app's disk cache
 * directory and routes store, lookup, evict and remove calls to it through CacheOps. Every public
 * method first calls isNotInitialized, which tries init with the context from SwitchService and
 * returns false, null or nothing when the cache could not be opened or the key is empty. Each url
 * or caller key is turned into a cache key by CacheKeys.keyFor before it reaches the cache. A
 * store counts as successful only if a file for that key exists afterwards.
 */
package com.kwad.sdk.core.diskcache.store;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SwitchService;
import com.kwad.sdk.utils.ContextUtils;
import com.kwad.sdk.utils.FileUtils;
import com.m.codec.zXgq;

import java.io.File;
import java.io.IOException;

public final class DiskCache {

    private DiskLruCache diskCache;

    private DiskCache() {
    }

    /**
     * Holder is loaded on the first getInstance call, so the single instance is built lazily
     * without locking.
     */
    public static final class Holder {
        public static final DiskCache INSTANCE = new DiskCache();
    }

    public static DiskCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Calls init each time, so a cache that failed to open, or was dropped by delete, is retried
     * on the next call.
     */
    private boolean isNotInitialized() {
        init(ServiceProvider.get(SwitchService.class).getContext());
        return diskCache == null;
    }

    /**
     * Expects an already derived cache key and does not apply CacheKeys.keyFor again.
     */
    @Nullable
    private File fileFor(String key) {
        if (isNotInitialized() || TextUtils.isEmpty(key)) {
            return null;
        }
        return CacheOps.lookup(diskCache, key);
    }

    private synchronized void init(Context context) {
        // A null context leaves the cache unopened, and every caller then takes its early-return
        // path.
        if (diskCache != null || context == null) {
            return;
        }

        try {
            // Arguments are directory, app version 1, one value per entry and the size cap. Any
            // Throwable is swallowed, so diskCache stays null.
            diskCache = DiskLruCache.open(ContextUtils.getDiskCacheDir(context), 1, 1, 209715200L);
        } catch (Throwable ignore) {
        }
    }

    public final boolean cacheWithCallback(String url, AdHttpDownloader.DownloadResult callback) {
        if (isNotInitialized() || TextUtils.isEmpty(url)) {
            return false;
        }

        // The url itself is the key source here. getFile(url) later finds the same entry because
        // it derives the key the same way.
        String cacheKey = CacheKeys.keyFor(url);
        boolean downloadResult = CacheOps.store(diskCache, url, cacheKey, callback);
        if (downloadResult) {
            File cacheFile = fileFor(cacheKey);
            return cacheFile != null && cacheFile.exists();
        }
        return false;
    }

    public final boolean cacheWithKey(String url, @NonNull String key, AdHttpDownloader.DownloadResult callback) {
        if (isNotInitialized() || TextUtils.isEmpty(url)) {
            return false;
        }

        // Unlike cacheWithCallback, the key comes from the caller's key rather than the url, so
        // lookups must use that same key.
        String cacheKey = CacheKeys.keyFor(key);
        boolean downloadResult = CacheOps.store(diskCache, url, cacheKey, callback);
        if (downloadResult) {
            File cacheFile = fileFor(cacheKey);
            return cacheFile != null && cacheFile.exists();
        }
        return false;
    }

    /**
     * 获取已经缓存过的 File
     */
    @Nullable
    public final File getFile(String key) {
        if (isNotInitialized() || TextUtils.isEmpty(key)) {
            return null;
        }

        String cacheKey = CacheKeys.keyFor(key);
        return fileFor(cacheKey);
    }

    public final void invalidate(String url) {
        if (isNotInitialized() || TextUtils.isEmpty(url)) {
            return;
        }

        CacheOps.evict(diskCache, url, CacheKeys.keyFor(url));
    }

    public final void delete() {
        if (isNotInitialized()) {
            return;
        }
        try {
            diskCache.delete();
        } catch (IOException ignore) {
        }
        // Setting the field to null makes the next public call reopen a fresh cache through
        // isNotInitialized.
        diskCache = null;
    }

    public final boolean remove(String url) {
        if (isNotInitialized()) {
            return false;
        }
        try {
            // An IOException from this check or from the removal makes the method return false.
            FileUtils.validate(url, zXgq.oooO0O0o(new byte[]{}, 50));
            String cacheKey = CacheKeys.keyFor(url);
            return diskCache.remove(cacheKey);
        } catch (IOException ignore) {
        }
        return false;
    }
}
