/*
 * Preloads offline H5 resource packages listed in the SDK config and answers WebView resource
 * requests from them. A lazily created singleton does its setup once, on a worker thread. That
 * setup reads the on-disk JSON index of cached packages, prunes and downloads the configured
 * packages, and registers a network listener that repeats the preload when Wi-Fi or mobile data
 * comes back. interceptRequest finds a scene id in the request URL, or else tries every ready
 * scene, and returns a response from the matching cached package or null so the WebView fetches
 * from the network. cachePackages is the shared state: compound updates lock on it, writeCacheFile
 * persists it, and readySceneIds is rebuilt from it after each read or write.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.m.codec.NativeStringDecoder;
import com.kwad.sdk.core.ConfigSupplier;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigHolder;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.download.HybridDownloader;
import com.kwad.sdk.core.webview.cache.download.PackageVerifier;
import com.kwad.sdk.core.webview.cache2.WebViewFileUtils;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apkinfo.AdSceneInfo;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionService;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.KsThreadPool;
import com.kwad.sdk.utils.NetUtils;
import com.kwad.sdk.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.crypto.strings.StringDecoder;
import shield.util.common.base.log.trace.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public class H5PreloadManager {

    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager sInstance;

    /**
     * Set inside the synchronized init but read without a lock by interceptRequest, hence
     * volatile; it becomes true at once, even before the background setup runs or when the preload
     * config is off.
     */
    private volatile boolean mHasInit = false;
    private Context mContext;

    /**
     * Stays 0 unless the H5 preload config was enabled when init's background task ran.
     */
    private long initTime;

    /**
     * Downloaded, verified packages whose files are on disk. Copy-on-write iteration works on a
     * snapshot, so the loops that remove entries while iterating do not throw
     * ConcurrentModificationException.
     */
    private final List<ApkInfo> cachePackages = new CopyOnWriteArrayList<>();
    /**
     * Scene ids tried in order for URLs that carry no scene id. It is rebuilt from packages with
     * resumeSupported, and interceptRequestInternal also appends to it without checking for an
     * existing entry.
     */
    private final List<String> readySceneIds = new CopyOnWriteArrayList<>();
    /**
     * Scene ids with a download in flight, checked by downloadPackage to avoid starting a second
     * download of the same scene.
     */
    private final List<String> loadingSceneIds = new CopyOnWriteArrayList<>();

    // Retry preloading once a network connection becomes available.
    private final NetworkMonitor.NetworkChangeListener networkListener = networkState -> {
        // Other network states are ignored, so losing the connection triggers nothing.
        if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
            preloadReadyPackages();
        }
    };

    private H5PreloadManager() {
    }

    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The synchronized check of mHasInit makes repeat calls no-ops. The given context is only
     * null-checked and used to find the cache file, while mContext is always the application
     * context.
     */
    public final synchronized void init(Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getAppContext();
        mHasInit = true;

        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                try {
                    // When disabled, the task returns before registering the listener, so nothing
                    // preloads later; mHasInit stays true, so request lookups still run.
                    if (!DomainRules.isConfigEnabled(ConfigHolder.H5_PRELOAD)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    // Loads the index synchronously on this worker before preloadReadyPackages
                    // queues its own task.
                    readCacheFile(context);
                    preloadReadyPackages();
                    NetworkMonitor.getInstance().register(mContext, networkListener);
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionService.class).gatherException(e);
                }
            }
        });
    }

    public final long getInitTime() {
        return initTime;
    }

    /**
     * Gated by a different rule than init. Each call queues a separate pool task, so calls from
     * init and from network changes may overlap, and loadingSceneIds is what keeps a scene from
     * downloading twice.
     */
    public final void preloadReadyPackages() {
        if (!DomainRules.isH5PreloadEnabled()) {
            return;
        }
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                try {
                    // A fresh list on every call, so removeStalePackages may shrink it freely.
                    List<ApkInfo> configPackages = loadConfigPackages();
                    if (configPackages == null || configPackages.isEmpty()) {
                        return;
                    }
                    removeStalePackages(configPackages);
                    for (ApkInfo info : configPackages) {
                        // Only packageType 1 is preloaded here. Other types can still be fetched
                        // on demand through preloadInBackground after a request misses.
                        if (info.packageType != 1) {
                            continue;
                        }
                        // loadType 1 downloads on any network, 2 only on Wi-Fi
                        if (info.loadType == 1) {
                            downloadPackage(info);
                        } else if (info.loadType == 2) {
                            // A loadType 2 package seen on mobile data is skipped until a later
                            // network event finds Wi-Fi; any loadType other than 1 or 2 is never
                            // preloaded.
                            if (NetUtils.isWifiConnected(mContext)) {
                                downloadPackage(info);
                            }
                        }
                    }
                } catch (Throwable e) {
                    ServiceProvider.get(ExceptionService.class).gatherException(e);
                }
            }
        });
    }

    @Nullable
    public final WebResourceResponse interceptRequest(String url, String pageUrl) {
        if (!mHasInit) {
            return null;
        }

        // With a scene id, the lookup is timed and reported for the page; without one, every ready
        // scene is tried.
        String sceneId = WebViewFileUtils.extractUrlParam(url);
        if (!TextUtils.isEmpty(sceneId)) {
            WebViewLoadReporter.recordResourceTime(pageUrl, sceneId, url);
            WebResourceResponse response = interceptRequestInternal(sceneId, url);
            WebViewLoadReporter.recordResourceEvent(pageUrl, sceneId, url);
            return response;
        }
        return loadFromReadyIds(url);
    }

    /**
     * Adding sceneId before the lookup lets later requests without the parameter be matched
     * through loadFromReadyIds. A hit is reported as form type 1 with an empty message, a miss as
     * 2 with errorInfo.msg, and a thrown error as 2 with its stack trace, each with the elapsed
     * milliseconds.
     */
    private WebResourceResponse interceptRequestInternal(String sceneId, String url) {
        long startTime = System.currentTimeMillis();
        try {
            WebViewLoadReporter.LoadErrorInfo errorInfo = new WebViewLoadReporter.LoadErrorInfo();
            readySceneIds.add(sceneId);
            WebResourceResponse response = loadFromCache(sceneId, url, errorInfo, false);
            long totalTime = System.currentTimeMillis() - startTime;
            int formTypeCode;
            String errorMessage;
            if (response != null) {
                Log2.d(StringDecoder.decode(new byte[]{}, 90),
                        StringDecoder.decode(new byte[]{}, 77) + totalTime
                                + NativeStringDecoder.decode(new byte[]{}, 110) + url);
                formTypeCode = 1;
                errorMessage = "";
            } else {
                Log2.d(StringDecoder.decode(new byte[]{}, 61),
                        StringDecoder.decode(new byte[]{}, 180) + errorInfo.msg
                                + StringDecoder.decode(new byte[]{}, 229) + url);
                formTypeCode = 2;
                errorMessage = errorInfo.msg;
            }
            WebViewLoadReporter.reportHybridLoad(url, sceneId, formTypeCode, errorMessage, totalTime);
            return response;
        } catch (Throwable throwable) {
            Log2.printStackTraceOnly(throwable);
            long totalTime = System.currentTimeMillis() - startTime;
            WebViewLoadReporter.reportHybridLoad(url, sceneId, 2,
                    StringDecoder.decode(new byte[]{}, 124) + Logger2.stackTraceToString(throwable), totalTime);
        }
        return null;
    }

    /**
     * On a cache hit, serving is left to WebResourceLoader. On a miss, errorInfo records why:
     * either no config entry exists, or one exists, in which case its loadType goes into the
     * message and a background download starts. Any miss returns null.
     */
    private WebResourceResponse loadFromCache(@NonNull String sceneId, String url, WebViewLoadReporter.LoadErrorInfo errorInfo, boolean isPolling) {
        ApkInfo cachePackage = findCachedPackage(sceneId);
        if (cachePackage == null) {
            ApkInfo configPackage = findConfigPackage(sceneId);
            if (configPackage == null) {
                errorInfo.msg = NativeStringDecoder.decode(new byte[]{}, 39);
            } else {
                errorInfo.msg = StringDecoder.decode(new byte[]{}, 51) + configPackage.loadType;
                preloadInBackground(configPackage);
            }
            return null;
        }
        return WebResourceLoader.loadWebResource(mContext, url, cachePackage, errorInfo, isPolling);
    }

    private ApkInfo findCachedPackage(String sceneId) {
        // The lock keeps this scan from running between readCacheFile's clear and addAll.
        // packageName holds the scene id (set in fillPackageInfo), and the first match wins.
        synchronized (cachePackages) {
            if (TextUtils.isEmpty(sceneId) || cachePackages.size() <= 0) {
                return null;
            }

            for (ApkInfo item : cachePackages) {
                if (TextUtils.equals(sceneId, item.packageName)) {
                    return item;
                }
            }
        }
        return null;
    }

    private ApkInfo findConfigPackage(String sceneId) {
        // Rebuilds the full config list on each call, including fillPackageInfo on every entry.
        List<ApkInfo> apkPackages = loadConfigPackages();
        if (apkPackages == null || apkPackages.isEmpty()) {
            return null;
        }
        for (ApkInfo info : apkPackages) {
            if (StringUtils.isEquals(sceneId, info.packageName)) {
                return info;
            }
        }
        return null;
    }

    /**
     * No network-type, loadType or packageType check applies here, so a request miss downloads the
     * package whatever its configured policy.
     */
    private void preloadInBackground(@NonNull ApkInfo info) {
        KsThreadPool.execute(new AsyncTask() {
            @Override
            public void doTask() {
                if (info != null) {
                    downloadPackage(info);
                }
            }
        });
    }

    // Without a scene id in the URL, try each ready scene's package in turn.
    private WebResourceResponse loadFromReadyIds(String url) {
        try {
            WebViewLoadReporter.LoadErrorInfo errorInfo = new WebViewLoadReporter.LoadErrorInfo();
            // The lock is held across every attempt. One errorInfo is shared, so it ends with the
            // last failure, and the first non-null response in readySceneIds order is returned.
            synchronized (cachePackages) {
                for (String sceneId : readySceneIds) {
                    WebResourceResponse response = loadFromCache(sceneId, url, errorInfo, true);
                    if (response != null) {
                        return response;
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    // Drops cached packages no longer configured and leaves in configPackages only those still to download.
    private void removeStalePackages(List<ApkInfo> configPackages) {
        synchronized (cachePackages) {
            // Re-reads the index under the lock so pruning works from the on-disk state.
            readCacheFile(mContext);
            for (ApkInfo cachePackage : cachePackages) {
                // Matching uses ApkInfo.equals. A configured package whose extracted directory
                // exists is dropped from the download list; one without a directory stays listed
                // and is downloaded again.
                if (configPackages.contains(cachePackage)) {
                    String directoryPath = WebViewFileUtils.getDirectoryPath(mContext, cachePackage.signature);
                    if (FileUtils.exists(directoryPath)) {
                        configPackages.remove(cachePackage);
                    }
                } else {
                    // A package no longer configured loses its file at cacheKey and its index
                    // entry.
                    FileUtils.deleteFile(new File(cachePackage.cacheKey));
                    cachePackages.remove(cachePackage);
                }
            }
            // Persists the pruned index, which also rebuilds readySceneIds.
            writeCacheFile(mContext);
        }
    }

    /**
     * Skips scenes already downloading or lacking a URL. onStart marks the scene in flight, and
     * both onComplete and onError clear it again.
     */
    private void downloadPackage(@NonNull ApkInfo apkInfo) {
        if (loadingSceneIds.contains(apkInfo.packageName) || TextUtils.isEmpty(apkInfo.packageUrl)) {
            return;
        }

        HybridDownloader.download(apkInfo, new HybridDownloader.DownloadCallback() {
            @Override
            public void onStart(ApkInfo info) {
                loadingSceneIds.add(info.packageName);
                Log2.d(NativeStringDecoder.decode(new byte[]{}, 43),
                        StringDecoder.decode(new byte[]{}, 178) + info.toString());
            }

            @Override
            public void onComplete(ApkInfo info) {
                Log2.d(StringDecoder.decode(new byte[]{}, 222),
                        StringDecoder.decode(new byte[]{}, 61) + info.toString());
                // Only packages that pass verification enter the cache; a failed one is neither
                // added nor persisted.
                if (PackageVerifier.verify(mContext, info)) {
                    Log2.d(StringDecoder.decode(new byte[]{}, 12),
                            StringDecoder.decode(new byte[]{}, 24) + info.toString());
                    cachePackages.add(info);
                    // Rewriting the whole list also rebuilds readySceneIds, so a resumeSupported
                    // package becomes reachable from loadFromReadyIds here.
                    writeCacheFile(mContext);
                    WebViewLoadReporter.reportLoadState(info, 4);
                }
                // Cleared whether or not verification passed, so the next preload pass can retry
                // the scene.
                loadingSceneIds.remove(info.packageName);
            }

            @Override
            public void onError(ApkInfo info) {
                Log2.d(StringDecoder.decode(new byte[]{}, 104),
                        NativeStringDecoder.decode(new byte[]{}, 124) + info.toString());
                loadingSceneIds.remove(info.packageName);
            }
        });
    }

    @Nullable
    private List<ApkInfo> loadConfigPackages() {
        SdkConfigData configData = DomainRules.getSdkConfigData();
        if (configData == null) {
            return null;
        }

        List<AdSceneInfo> configs = configData.h5PreloadConfigs;
        if (configs == null) {
            return null;
        }

        List<ApkInfo> apkPackages = new ArrayList<>();
        for (AdSceneInfo info : configs) {
            for (ApkInfo packageInfo : info.packages) {
                fillPackageInfo(packageInfo, info);
                if (packageInfo.isValid()) {
                    apkPackages.add(packageInfo);
                }
            }
        }
        return apkPackages;
    }

    /**
     * Mutates the config objects in place. signature, the URL's file name, picks the extraction
     * directory, and cacheKey is the file deleted when the package goes stale; both stay unchanged
     * if the URL or its file name is empty.
     */
    private void fillPackageInfo(ApkInfo packageInfo, AdSceneInfo info) {
        packageInfo.packageName = info.sceneId;
        if (!TextUtils.isEmpty(packageInfo.packageUrl)) {
            String fileName = WebViewFileUtils.getUrlFileName(packageInfo.packageUrl);
            if (!TextUtils.isEmpty(fileName)) {
                packageInfo.signature = fileName;
                packageInfo.cacheKey = WebViewFileUtils.getNamedFilePath(mContext, fileName);
            }
        }
    }

    @Deprecated
    private static List<ApkInfo> parsePackageList(String json, @NonNull ConfigSupplier<ApkInfo> supplier) {
        List<ApkInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                ApkInfo item = supplier.create();
                JSONObject object = array.getJSONObject(i);
                item.parseJson(object);
                list.add(item);
            }
        } catch (Throwable ignored) {
        }

        return list;
    }

    /**
     * cachePackages is replaced only when the file exists and reading succeeds. A read exception
     * leaves the in-memory list as it was, while unparsable text gives an empty list that clears
     * it.
     */
    private void readCacheFile(Context context) {
        synchronized (cachePackages) {
            List<ApkInfo> fileList = null;
            FileInputStream fis = null;
            try {
                File cacheFile = WebViewFileUtils.getOrCreateCacheFile(context);
                if (FileUtils.fileExists(cacheFile)) {
                    fis = new FileInputStream(cacheFile);
                    String jsonString = StreamUtils.readText(new InputStreamReader(fis));
                    fileList = parsePackageList(jsonString, new ConfigSupplier<ApkInfo>() {
                        @Override
                        public final ApkInfo create() {
                            return new ApkInfo();
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }

            if (fileList != null) {
                cachePackages.clear();
                cachePackages.addAll(fileList);
            }

            readySceneIds.clear();
            for (ApkInfo info : cachePackages) {
                String directoryPath = WebViewFileUtils.getDirectoryPath(mContext, info.signature);
                // Entries whose extracted directory is gone are dropped; the snapshot iteration
                // allows removal mid-loop.
                if (!FileUtils.exists(directoryPath)) {
                    cachePackages.remove(info);
                }
                if (info.resumeSupported) {
                    readySceneIds.add(info.packageName);
                }
            }
        }
    }

    /**
     * Overwrites the cache file with the whole list serialized as JSON. A failed write is only
     * logged, and readySceneIds is rebuilt either way.
     */
    private void writeCacheFile(Context context) {
        synchronized (cachePackages) {
            FileOutputStream fos = null;
            try {
                File cacheFile = WebViewFileUtils.getOrCreateCacheFile(context);
                String jsonString = JsonUtils.toJson(cachePackages).toString();
                fos = new FileOutputStream(cacheFile);
                fos.write(jsonString.getBytes());
            } catch (Exception ignored) {
                Log2.e(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 146));
            } finally {
                IoUtils.closeQuietly(fos);
            }
            readySceneIds.clear();
            for (ApkInfo info : cachePackages) {
                if (info.resumeSupported) {
                    readySceneIds.add(info.packageName);
                }
            }
        }
    }
}
