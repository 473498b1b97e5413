/*
 * Serves a request from stored CacheRecords when possible. loadFromCache reads the placement's
 * recent records and, when dedup is enabled, drops those whose templates are still held live in
 * TemplateCache. It then ranks the rest and merges the top ones into one result. requestAsync runs
 * that on a pool thread and falls back to NetworkStrategy when nothing usable comes back.
 */
package com.kwad.components.core.cache;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.AsyncTask;
import com.m.codec.NativeStringDecoder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class LocalCacheStrategy implements CacheStrategy {
    @Nullable
    @WorkerThread
    public static AdResultData loadFromCache(AdRequest adRequest) {
        List<CacheRecord> list;
        CacheDatabase cacheDatabase = CacheDatabase.getInstance();
        if (cacheDatabase == null) {
            return null;
        }
        int adNum = adRequest.getAdNum();
        String valueOf = String.valueOf(adRequest.getPosId());
        CacheConfig byPosId = CacheConfig.getByPosId(adRequest.getPosId());
        List<CacheRecord> queryRecent = cacheDatabase.queryRecent(valueOf, System.currentTimeMillis() / 1000, byPosId.getCacheSize());
        if (DomainRules.isCacheDedupEnabled()) {
            removeCachedRecords(queryRecent);
        }
        // Dedup can remove every record, which also ends here with null.
        if (queryRecent == null || queryRecent.size() <= 0) {
            return null;
        }
        Collections.sort(queryRecent);
        if (queryRecent.size() > adNum) {
            list = queryRecent.subList(0, adNum);
        } else {
            list = queryRecent;
        }
        return CacheRecord.mergeResults(list);
    }

    // drops records whose template is still held in TemplateCache
    private static void removeCachedRecords(List<CacheRecord> list) {
        if (list == null) {
            return;
        }
        // Removes through the iterator so the list can shrink during the walk.
        Iterator<CacheRecord> it = list.iterator();
        while (it.hasNext()) {
            CacheRecord next = it.next();
            if (TemplateCache.getInstance().isCached(next)) {
                Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 9), NativeStringDecoder.decodeString(new byte[]{}, 207) + next.getTemplateId());
                it.remove();
            }
        }
    }

    /**
     * This name is what CacheDispatcher.applyStrategyType compares to choose the request's cache
     * type.
     */
    @Override
    public final String getName() {
        return NativeStringDecoder.decodeString(new byte[]{}, 109);
    }

    @Override
    public final void requestAsync(final AdRequest adRequest) {
        GlobalThreadPools.getPool().submit(new AsyncTask() {
            @Override
            public final void doTask() {
                final AdResultData loadFromCache = LocalCacheStrategy.loadFromCache(adRequest);
                // A null or empty cached result sends the request to the network with a
                // CacheRequestCallback; otherwise the cached result is delivered with the flag
                // true.
                if (loadFromCache == null || loadFromCache.isAdResultDataEmpty()) {
                    NetworkStrategy.loadFromNetwork(adRequest, new CacheRequestCallback(adRequest));
                } else {
                    AdRequest.notifyLoaded(adRequest, loadFromCache, true);
                }
            }
        });
    }
}
