/*
 * Collects per-load timing data in JSON objects keyed by a load id and sends load and failure
 * events through CommercialLogger. recordLoadStart, recordTimestamp and the resource recorders add
 * timestamped keys to the shared loadInfoCache entry, and recordPageLoadData, on its completion
 * event, merges cache details and triggers the success or error report. reportWebViewLoad sends
 * the accumulated JSON and then drops the entry. The ApkInfo reports instead measure time from a
 * start stamp that HybridDownloader stores in the ApkInfo's file-size field.
 */
package com.kwad.sdk.core.webview.cache2;

import android.text.TextUtils;

import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.webview.cache.H5PreloadManager;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewLoadReporter {
    /**
     * Static state shared by all loads in the process; entries are created lazily by
     * getOrCreateLoadInfo and removed after reporting.
     */
    public static final Map<String, JSONObject> loadInfoCache = new HashMap<>();
    /**
     * True until the first recordLoadStart, which records 1 for that load and 2 for every later
     * one.
     */
    public static boolean firstLoad = true;

    public static void reportLoadState(ApkInfo apkInfo, int state) {
        // getFileSize holds the start time in ms stored by HybridDownloader.download, so interval
        // is the elapsed ms, e.g. a stamp set 5000 ms ago gives "5000".
        long interval = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialLogger.report(oooO0O0o.oooO0O0o(new byte[]{}, 165), new HybridLoadMsg()
                        .setSceneId(apkInfo.packageName)
                        .setH5Version(apkInfo.version)
                        .setLoadType(apkInfo.loadType)
                        .setState(state)
                        .setPackageUrl(apkInfo.packageUrl)
                        .setInterval(String.valueOf(interval))
        );
    }

    /**
     * The reported state is the constant 0; failState, the reason and the elapsed ms since the
     * start stamp, computed as in reportLoadState, are added.
     */
    public static void reportLoadFailure(ApkInfo apkInfo, int state, int failState, String failReason) {
        long interval = System.currentTimeMillis() - apkInfo.getFileSize();
        CommercialLogger.report(zXgq.oooO0O0o(new byte[]{}, 58), new HybridLoadMsg()
                        .setSceneId(apkInfo.packageName)
                        .setH5Version(apkInfo.version)
                        .setLoadType(apkInfo.loadType)
                        .setState(0)
                        .setPackageUrl(apkInfo.packageUrl)
                        .setFailState(failState)
                        .setInterval(String.valueOf(interval))
                        .setFailReason(failReason)
        );
    }

    private static void reportWebViewLoad(String url, String loadId, int state, String failReason) {
        JSONObject loadInfo = loadInfoCache.get(loadId);
        // Sentinels: -3 when there is no entry for loadId, -2 when the entry has no positive start
        // time, -1 when elapsed exceeds 100000 ms or is negative, otherwise the elapsed ms, e.g. a
        // start 2500 ms ago reports 2500 and one 120000 ms ago reports -1.
        long costTime = -3L;
        if (loadInfo != null) {
            costTime = -2L;
            long startTime = loadInfo.optLong(oooO0O0o.oooO0O0o(new byte[]{}, 187));
            if (startTime > 0) {
                costTime = System.currentTimeMillis() - startTime;
                if (costTime > 100 * 1000 || costTime < 0) {
                    costTime = -1L;
                }
            }
        }

        String eventName = oooO0O0o.oooO0O0o(new byte[]{}, 215);
        // State 2 (error) uses a separate event name; every other state uses the default.
        if (state == 2) {
            eventName = oooO0O0o.oooO0O0o(new byte[]{}, 97);
        }
        String costTimeContent = "";
        if (loadInfo != null) {
            // The whole JSON entry, with every recorded timestamp and merged cache key, goes into
            // the cost-time field.
            costTimeContent = loadInfo.toString();
        }
        CommercialLogger.report(eventName, new WebViewLoadMsg()
                        .setUrl(url)
                        .setState(state)
                        .setCostTime(costTimeContent)
                        .setInterval(String.valueOf(costTime))
                        .setFailReason(failReason)
        );
        // After this removal a later call for the same id finds no entry and reports -3.
        removeLoadInfo(loadId);
    }

    /**
     * The cost comes from the caller and is sent through reportTemplate; values outside 0..60000
     * ms become -1, e.g. 75000 reports -1 while 0 reports 0.
     */
    public static void reportHybridLoad(String url, String sceneId, int state, String failReason, long costTime) {
        String eventName = oooO0O0o.oooO0O0o(new byte[]{}, 232);
        if (state == 2) {
            eventName = oooO0O0o.oooO0O0o(new byte[]{}, 189);
        }
        long validTime = -1;
        if (costTime <= 60 * 1000 && costTime >= 0) {
            validTime = costTime;
        }
        CommercialLogger.reportTemplate(eventName, new HybridLoadMsg()
                        .setSceneId(sceneId)
                        .setUrl(url)
                        .setState(state)
                        .setInterval(String.valueOf(validTime))
                        .setFailReason(failReason)
        );
    }

    public static void recordPageLoadData(String url, String loadId, String event, String data) {
        JSONObject loadInfo = getOrCreateLoadInfo(loadId);
        // The key is a fixed prefix plus the event name, so repeating an event overwrites its
        // earlier timestamp.
        JsonUtils.putValue(loadInfo, zXgq.oooO0O0o(new byte[]{}, 62) + event, System.currentTimeMillis());
        // Only this completion event with non-empty data parses the payload and reports; other
        // events only store their timestamp.
        if (event.equals(oooO0O0o.oooO0O0o(new byte[]{}, 110)) && !TextUtils.isEmpty(data)) {
            try {
                JSONObject dataJson = new JSONObject(data);
                int state = dataJson.optInt(oooO0O0o.oooO0O0o(new byte[]{}, 190));
                String reason = dataJson.optString(zXgq.oooO0O0o(new byte[]{}, 22), "");
                String cacheInfo = dataJson.optString(zXgq.oooO0O0o(new byte[]{}, 184), "");
                if (!TextUtils.isEmpty(cacheInfo)) {
                    JSONObject cacheInfoJson = new JSONObject(cacheInfo);
                    // Cache-info keys are copied into the load's JSON before reporting so they
                    // travel in the report payload; a key already present is overwritten.
                    Iterator<String> iterator = cacheInfoJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        loadInfo.put(key, cacheInfoJson.opt(key));
                    }
                }
                // With an empty url nothing is reported, though the entry is still dropped in
                // finally; state 1 means success, and any other value, including a missing one
                // that optInt reads as 0, is reported as an error.
                if (!TextUtils.isEmpty(url)) {
                    if (state == 1) {
                        reportLoadSuccess(url, loadId);
                    } else {
                        reportLoadError(url, reason);
                    }
                }
            } catch (Exception e) {
                Log2.printStackTrace(e);
            } finally {
                // Runs on a parse failure too, so a bad payload still clears the entry; after a
                // success report the entry is already gone and this removes nothing.
                removeLoadInfo(loadId);
            }
        }
    }

    public static void recordTimestamp(String loadId, String event) {
        JSONObject loadInfo = getOrCreateLoadInfo(loadId);
        JsonUtils.putValue(loadInfo, zXgq.oooO0O0o(new byte[]{}, 209) + event, System.currentTimeMillis());
    }

    private static void reportLoadSuccess(String url, String loadId) {
        reportWebViewLoad(url, loadId, 1, "");
    }

    /**
     * Passes an empty load id, so unless an entry exists under "" the report carries cost -3 and
     * empty cost content.
     */
    public static void reportLoadError(String url, String reason) {
        reportWebViewLoad(url,"", 2, reason);
    }

    public static void recordResourceTime(String loadId, String resource, String url) {
        String resUrl = url;
        // When the url contains the first marker, only the text after the last occurrence of the
        // second marker is kept; the +1 skips the character at the found index.
        if (url.contains(zXgq.oooO0O0o(new byte[]{}, 158))) {
            resUrl = url.substring(url.lastIndexOf(zXgq.oooO0O0o(new byte[]{}, 193)) + 1);
        }
        JSONObject loadInfo = getOrCreateLoadInfo(loadId);
        // The key combines a fixed prefix, the resource name and the trimmed url, so each resource
        // gets its own timestamp.
        StringBuilder builder = new StringBuilder(zXgq.oooO0O0o(new byte[]{}, 173)).append(resource);
        JsonUtils.putValue(loadInfo,
                oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o.O0000OOO(new byte[]{}, 1, builder, resUrl),
                System.currentTimeMillis());
    }

    /**
     * Works like recordResourceTime but with a different key prefix and helper arguments.
     */
    public static void recordResourceEvent(String loadId, String resource, String url) {
        String resUrl = url;
        if (url.contains(oooO0O0o.oooO0O0o(new byte[]{}, 189))) {
            resUrl = url.substring(url.lastIndexOf(zXgq.oooO0O0o(new byte[]{}, 250)) + 1);
        }
        JSONObject loadInfo = getOrCreateLoadInfo(loadId);
        StringBuilder builder = new StringBuilder(zXgq.oooO0O0o(new byte[]{}, 52)).append(resource);
        JsonUtils.putValue(loadInfo,
                oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o.O0000OOO(new byte[]{}, 235, builder, resUrl),
                System.currentTimeMillis());
    }

    /**
     * Returns the cached object itself, so puts made by callers persist in loadInfoCache until it
     * is removed.
     */
    private static JSONObject getOrCreateLoadInfo(String loadId) {
        JSONObject loadInfo = loadInfoCache.get(loadId);
        if (loadInfo == null) {
            loadInfo = new JSONObject();
            loadInfoCache.put(loadId, loadInfo);
        }
        return loadInfo;
    }

    private static void removeLoadInfo(String loadId) {
        loadInfoCache.remove(loadId);
    }

    public static void recordLoadStart(String loadId) {
        JSONObject loadInfo = getOrCreateLoadInfo(loadId);

        // Init cost is the ms since H5PreloadManager's init time, or -1 when that time is not
        // positive.
        long initCost = H5PreloadManager.getInstance().getInitTime();
        if (initCost > 0) {
            initCost = System.currentTimeMillis() - initCost;
        } else {
            initCost = -1;
        }

        JsonUtils.putValue(loadInfo, oooO0O0o.oooO0O0o(new byte[]{}, 58), System.currentTimeMillis());
        JsonUtils.putValue(loadInfo, oooO0O0o.oooO0O0o(new byte[]{}, 223), initCost);
        // Written before firstLoad is cleared, so only the first load after the class is loaded
        // records 1.
        JsonUtils.putValue(loadInfo, oooO0O0o.oooO0O0o(new byte[]{}, 191), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static final class LoadErrorInfo {
        public String msg;
    }
}
