/*
 * Chooses how an ad request is served. On a pool thread it loads the placement's CacheConfig and
 * picks a CacheStrategy from a table indexed by the config's strategy number. It then tags the
 * request with a cache type derived from the strategy's name, reports the scene and hands the
 * request to that strategy. Whether the configured strategy may be used depends on
 * checkClassAvailable, which keeps a failed class lookup in a static flag.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestHolder;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.play.SceneReporter;
import com.kwad.sdk.components.ComponentGuard;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

public class CacheDispatcher {
    private static boolean sAvailable = true;
    private static volatile CacheDispatcher instance;

    // keyed by the strategy type stored in CacheConfig
    @NonNull
    private final SparseArray<CacheStrategy> strategies = new SparseArray<>();

    /**
     * Index 0 is the network path used when caching is not allowed, and index 1 is the fallback
     * when the configured index has no entry.
     */
    private CacheDispatcher() {
        strategies.append(0, new NetworkStrategy());
        strategies.append(1, new OfflineStrategy());
        strategies.append(2, new LocalCacheStrategy());
    }

    /**
     * The dispatcher argument is not used; this only forwards to applyStrategyType.
     */
    public static void dispatch(CacheDispatcher dispatcher, AdRequest adRequest, CacheStrategy cacheStrategy) {
        applyStrategyType(adRequest, cacheStrategy);
    }

    // records on the request which kind of strategy serves it, chosen by the strategy's name
    private static void applyStrategyType(AdRequest adRequest, CacheStrategy cacheStrategy) {
        // The hash comparison is a quick pre-check before equals. A name matching neither constant
        // maps to -1 and so to the third cache type string.
        int i;
        String name = cacheStrategy.getName();
        int hashCode = name.hashCode();
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(NativeStringDecoder.decodeString(new byte[]{}, 138))) {
                i = 0;
            } else {
                i = -1;
            }
        } else if (name.equals(StringDecoder.decodeString(new byte[]{}, 31))) {
            i = 1;
        } else {
            i = -1;
        }
        String decodeString;
        if (i == 0) {
            decodeString = NativeStringDecoder.decodeString(new byte[]{}, 52);
        } else if (i == 1) {
            decodeString = NativeStringDecoder.decodeString(new byte[]{}, 111);
        } else {
            decodeString = NativeStringDecoder.decodeString(new byte[]{}, 160);
        }
        adRequest.setCacheType(decodeString);
    }

    /**
     * The dispatcher argument is not used; the result comes only from checkClassAvailable.
     */
    public static boolean isEnabled(CacheDispatcher dispatcher) {
        return checkClassAvailable();
    }

    public static SparseArray getStrategies(CacheDispatcher dispatcher) {
        return dispatcher.strategies;
    }

    public static CacheDispatcher getInstance() {
        if (instance == null) {
            synchronized (CacheDispatcher.class) {
                if (instance == null) {
                    instance = new CacheDispatcher();
                }
            }
        }
        return instance;
    }

    // once the class lookup has failed, the result is remembered
    private static boolean checkClassAvailable() {
        if (!sAvailable) {
            return false;
        }
        try {
            // A ComponentGuard block returns false without touching the flag, so the check runs
            // again on the next call; only ClassNotFoundException latches it to false.
            if (ComponentGuard.isBlocked(NativeStringDecoder.decodeString(new byte[]{}, 33))) {
                return false;
            }
            Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 205));
            sAvailable = true;
        } catch (ClassNotFoundException unused) {
            sAvailable = false;
        }
        return sAvailable;
    }

    /**
     * Runs on a pool thread because CacheConfig.getByPosId needs a worker thread. Only the entry
     * toast is posted to the UI thread, and the rest of the work continues here.
     */
    public final void requestAsync(final AdRequest request) {
        GlobalThreadPools.getPool().submit(new AsyncTask() {
            @Override
            public final void doTask() {
                final CacheConfig byPosId = CacheConfig.getByPosId(request.getPosId());
                HandlerUtils.runOnUiThread(new AsyncTask() {
                    @Override
                    public final void doTask() {
                        CacheLogger.showEntryToast(byPosId);
                    }
                });
                // The configured strategy is used only when the class check passes and the config
                // is either the shared default or switched on; otherwise index 0 is used. The
                // shared default carries strategy 0, so it lands on index 0 either way.
                CacheStrategy cacheStrategy = (CacheStrategy) (CacheDispatcher.isEnabled(CacheDispatcher.this) && (byPosId.isDefault() || byPosId.isEnable()) ? CacheDispatcher.getStrategies(CacheDispatcher.this).get(byPosId.getCacheStrategy()) : CacheDispatcher.getStrategies(CacheDispatcher.this).get(0));
                // A configured index with no entry, such as 5, yields null and falls back to index
                // 1.
                if (cacheStrategy == null) {
                    cacheStrategy = (CacheStrategy) CacheDispatcher.getStrategies(CacheDispatcher.this).get(1);
                }
                RequestHolder requestHolder = request.getRequestHolder();
                if (requestHolder != null) {
                    cacheStrategy.getName();
                    requestHolder.onStrategySelected();
                }
                // The cache type is set on the request before the strategy starts, so it is
                // already present when the strategy's request runs.
                CacheDispatcher.dispatch(CacheDispatcher.this, request, cacheStrategy);
                AdRequest adRequest = request;
                SceneReporter.reportSceneWithText(adRequest.requestParams.adScene, adRequest.getReportInfo());
                cacheStrategy.requestAsync(request);
            }
        });
    }
}
