/*
 * Starts a download of an ApkInfo's package URL and maps the outcome onto a caller-supplied
 * callback and WebViewLoadReporter events. The start time is written into the ApkInfo's file-size
 * field before state 1 is reported, and the reporter subtracts it to get elapsed ms, so that order
 * must be kept for the first interval to be correct.
 */
package com.kwad.sdk.core.webview.download;

import androidx.annotation.NonNull;

import com.kwad.framework.filedownloader.a_2;
import com.kwad.framework.filedownloader.m;
import com.kwad.framework.filedownloader.r;
import com.kwad.sdk.apkinfo.ApkInfo;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.webview.cache2.WebViewLoadReporter;
import com.kwad.sdk.detect.ContextHelper;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class HybridDownloader {

    public interface DownloadCallback {
        void onStart(ApkInfo apkInfo);
        void onComplete(ApkInfo apkInfo);
        void onError(ApkInfo apkInfo);
    }

    public static void download(ApkInfo apkInfo, @NonNull DownloadCallback downloadCallback) {
        Log2.debug(zXgq.oooO0O0o(new byte[]{}, 32), oooO0O0o.oooO0O0o(new byte[]{}, 223) + apkInfo.packageUrl);
        // onStart runs synchronously before the download is set up and started.
        downloadCallback.onStart(apkInfo);
        apkInfo.setFileSize(System.currentTimeMillis());
        WebViewLoadReporter.reportLoadState(apkInfo, 1);
        r.aA(ContextHelper.getContext());
        r.wV();
        r.bf(apkInfo.packageUrl).e(apkInfo).bd(apkInfo.cacheKey).bd(true).a(new m() {
            @Override
            public final void c(a_2 task) {
                super.c(task);
                // -3 marks a finished download
                if (task.vW() == -3) {
                    downloadCallback.onComplete(apkInfo);
                } else {
                    // Any other status calls onError first and then reports the failure with the
                    // status number appended to a fixed reason prefix.
                    downloadCallback.onError(apkInfo);
                    WebViewLoadReporter.reportLoadFailure(apkInfo, 0, 1, oooO0O0o.oooO0O0o(new byte[]{}, 217) + task.vW());
                }
            }

            @Override
            public final void a(a_2 task, Throwable e) {
                super.a(task, e);
                // Here the failure report comes before the callback, and the callback receives the
                // task's tag cast to ApkInfo rather than the captured apkInfo.
                WebViewLoadReporter.reportLoadFailure(apkInfo, 0, 1, e.getMessage());
                downloadCallback.onError((ApkInfo) task.getTag());
            }
        }).start();
    }
}
