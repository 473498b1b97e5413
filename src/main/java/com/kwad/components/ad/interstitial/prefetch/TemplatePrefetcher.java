/*
 * Prefetches the video of an interstitial ad template and records on the template how it was
 * fetched and whether that worked. The prefetch size from DomainRules chooses one of three paths.
 * A negative size caches the whole file in the disk cache, a positive size preloads that many KB
 * through a video proxy chosen by the cache mode, and zero downloads nothing and counts as
 * success. Failures go to both InterstitialReporter and the real-time reporter with the
 * downloader's message. The returned boolean matches the download status set on the template.
 */
package com.kwad.components.ad.interstitial.prefetch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.diskcache.store.DiskCache;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoProxy;
import com.kwad.sdk.core.videocache.factory.VideoCacheFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;

/**
 * 视频预取工具类
 * 封装了模板视频预取的逻辑
 */
public final class TemplatePrefetcher {

    /**
     * 预取插屏模板视频
     */
    public static boolean preloadTemplate(@NonNull AdTemplate adTemplate) {
        String url = AdInfoHelper.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
        // Without a video URL nothing is downloaded, the error is reported, and the template's
        // download size, type and status are left unset.
        if (TextUtils.isEmpty(url)) {
            InterstitialReporter.getInstance().reportPrefetchError(adTemplate, NativeStringDecoder.decodeString(new byte[]{}, 204));
            return false;
        }
        //模板启动预缓存
        InterstitialReporter.getInstance().markPrefetching(adTemplate);
        int prefetchSize = DomainRules.getPrefetchSize();
        String errorMsg = "";
        boolean isSuccessful = false;
        if (prefetchSize < 0) {
            // 不限制
            File file = DiskCache.getInstance().getFile(url);
            if (FileUtils.isFileExists(file)) {
                isSuccessful = true;
            } else {
                AdHttpDownloader.DownloadResult downloadResult = new AdHttpDownloader.DownloadResult();
                isSuccessful = DiskCache.getInstance().cacheWithCallback(url, downloadResult);
                errorMsg = downloadResult.msg;
            }
            // The size comes from the File looked up before any download; java.io.File.length()
            // reads the disk at this moment and gives 0 for a missing file. Type 2 marks the
            // whole-file path.
            adTemplate.setDownloadSize( file != null ? file.length() : 0);
            adTemplate.setDownloadType(2);
        } else if (prefetchSize > 0) {
            AdHttpDownloader.DownloadResult downloadResult = new AdHttpDownloader.DownloadResult();
            VideoProxy proxy;
            // Cache modes 1 and 2 each build a new proxy with the same first numeric argument and
            // a third argument of 0 or 1. Any other mode uses the shared default proxy.
            if (DomainRules.getVideoCacheMode() == 1) {
                proxy = VideoCacheFactory.createProxy(ServiceProvider.getContext(), 1, 0);
            } else if (DomainRules.getVideoCacheMode() == 2) {
                proxy = VideoCacheFactory.createProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                proxy = VideoCacheFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            if (!proxy.isCached(url)) {
                // prefetchSize is in KB, so 500 requests the first 512000 bytes; only a URL the
                // proxy has not cached is preloaded.
                isSuccessful = proxy.preload(url, prefetchSize * 1024, downloadResult, null);
            } else {
                isSuccessful = true;
            }
            // When the URL was already cached, the message is whatever a fresh DownloadResult
            // holds; it is reported only on failure.
            errorMsg = downloadResult.msg;
            // Records the requested byte count, computed as a long, rather than the bytes actually
            // received; type 3 marks a partial preload.
            adTemplate.setDownloadSize(prefetchSize * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            // Type 1 with size 0 marks that no prefetch was done.
            adTemplate.setDownloadSize(0L);
            adTemplate.setDownloadType(1);
            //预加载关闭，预取过程统一返回成功。
            isSuccessful = true;
        }
        if (!isSuccessful) {
            // Download status 2 marks failure and 1 marks success; the same errorMsg goes to both
            // reporters.
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportPrefetchError(adTemplate, errorMsg);
            InterstitialRealTimeReporter.getInstance().reportMaterialUrlError(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return isSuccessful;
    }

}
