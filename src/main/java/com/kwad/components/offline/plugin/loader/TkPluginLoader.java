/*
 * Starts one download-and-load of a native plugin through PluginManager and relays its lifecycle
 * to a SoLoadListener. load first picks a lite or full build via useTkLite, then an arm64 or
 * other-ABI branch. From those choices it fills a PluginInfo with a URL, name, checksum, version
 * and an extras map keyed by the static key constants. The anonymous SimplePluginListener forwards
 * results to the caller and reports download events through TkLoggerReporter. The static
 * downloadStartTime, set at pre-update and read after update, carries the timing between those two
 * callbacks.
 */
package com.kwad.components.offline.plugin.loader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.core.PluginManager;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.SimplePluginListener;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.update.PluginUpdateRequest;
import com.kwad.sdk.core.config.ConfigHolder;
import com.kwad.sdk.core.config.DomainRules;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;
import com.m.codec.NativeStringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TkPluginLoader {

    /**
     * Guards load so that later calls return at once; nothing resets it, so a failed load is not
     * started again through this method.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Extras keys shared by both ABI branches: either the full or the lite pair is used depending
     * on useTkLite, and the three common keys are filled on every load.
     */
    private static final String fullExtraKey = FormatUtils.format(
            Base64DecryptKt.decryptBase64(new byte[]{}, 135),
            NativeStringDecoder.decodeString(new byte[]{}, 245));
    private static final String liteExtraKey = FormatUtils.format(
            Base64DecryptKt.decryptBase64(new byte[]{}, 23),
            Base64DecryptKt.decryptBase64(new byte[]{}, 78));
    private static final String fullVariantKey = FormatUtils.format(
            NativeStringDecoder.decodeString(new byte[]{}, 122),
            Base64DecryptKt.decryptBase64(new byte[]{}, 218));
    private static final String liteVariantKey = FormatUtils.format(
            Base64DecryptKt.decryptBase64(new byte[]{}, 212),
            NativeStringDecoder.decodeString(new byte[]{}, 2));
    private static final String firstCommonKey = FormatUtils.format(
            Base64DecryptKt.decryptBase64(new byte[]{}, 187),
            NativeStringDecoder.decodeString(new byte[]{}, 45));
    private static final String secondCommonKey = FormatUtils.format(
            NativeStringDecoder.decodeString(new byte[]{}, 219),
            Base64DecryptKt.decryptBase64(new byte[]{}, 147));
    private static final String thirdCommonKey = FormatUtils.format(
            Base64DecryptKt.decryptBase64(new byte[]{}, 206),
            Base64DecryptKt.decryptBase64(new byte[]{}, 9));

    /**
     * Null until the first useTkLite call, then holds that answer for the rest of the process, so
     * a later config change is not picked up.
     */
    private static Boolean useTkLiteCache = null;

    /**
     * Elapsed-realtime stamp in milliseconds, taken in the pre-update callback; notifyDownloaded
     * subtracts it from the current time.
     */
    private static long downloadStartTime;

    /**
     * Stores the given value and returns it, so the assignment can also be used as an expression.
     */
    public static long setDownloadStartTime(long downloadStartTime) {
        return TkPluginLoader.downloadStartTime = downloadStartTime;
    }

    /**
     * Builds the PluginInfo and hands it to PluginManager.load; results reach the listener through
     * the callbacks below, not through a return value.
     */
    public static void load(Context context, @NonNull final SoLoadListener listener) {
        // Only the first call starts loading the plugin.
        if (loadStarted.get()) {
            return;
        }
        loadStarted.set(true);

        final HashMap<String, String> extras = new HashMap<>();

        String downloadUrl;
        final String pluginName;
        final String checkSum;
        // Read once here so that URL, name, checksum, extras and version all describe the same
        // build.
        boolean isTkLite = useTkLite();

        // arm64 devices take the 64-bit set of values; any other ABI falls to the else branch.
        if (AbiUtil.isArm64(context)) {
            downloadUrl = DomainRules.getArm64SoUrl();
            // A URL from DomainRules wins; only an empty or null one falls back to the built-in
            // URL for the chosen build.
            if (TextUtils.isEmpty(downloadUrl)) {
                if (isTkLite) {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 92);
                } else {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 207);
                }
            }

            pluginName = isTkLite ? NativeStringDecoder.decodeString(new byte[]{}, 170) : NativeStringDecoder.decodeString(new byte[]{}, 224);
            checkSum = isTkLite ? NativeStringDecoder.decodeString(new byte[]{}, 93) : Base64DecryptKt.decryptBase64(new byte[]{}, 230);

            String variantKey;
            String variantValue;
            if (isTkLite) {
                extras.put(liteExtraKey, NativeStringDecoder.decodeString(new byte[]{}, 183));
                variantKey = liteVariantKey;
                variantValue = NativeStringDecoder.decodeString(new byte[]{}, 188);
            } else {
                extras.put(fullExtraKey, NativeStringDecoder.decodeString(new byte[]{}, 212));
                variantKey = fullVariantKey;
                variantValue = NativeStringDecoder.decodeString(new byte[]{}, 60);
            }
            // variantKey holds either liteVariantKey or fullVariantKey. The map therefore gets one
            // build-specific extra entry, one build-specific variant entry and then the three
            // common entries, five in total.
            extras.put(variantKey, variantValue);
            extras.put(firstCommonKey, Base64DecryptKt.decryptBase64(new byte[]{}, 50));
            extras.put(secondCommonKey, Base64DecryptKt.decryptBase64(new byte[]{}, 189));
            extras.put(thirdCommonKey, NativeStringDecoder.decodeString(new byte[]{}, 96));
        } else {
            downloadUrl = DomainRules.getArmSoUrl();
            // Same fallback rule as the arm64 branch, using the 32-bit URL from DomainRules.
            if (TextUtils.isEmpty(downloadUrl)) {
                if (isTkLite) {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 106);
                } else {
                    downloadUrl = NativeStringDecoder.decodeString(new byte[]{}, 25);
                }
            }

            pluginName = isTkLite ? Base64DecryptKt.decryptBase64(new byte[]{}, 178) : Base64DecryptKt.decryptBase64(new byte[]{}, 79);
            checkSum = isTkLite ? NativeStringDecoder.decodeString(new byte[]{}, 22) : Base64DecryptKt.decryptBase64(new byte[]{}, 8);

            String variantKey;
            String variantValue;
            if (isTkLite) {
                extras.put(liteExtraKey, NativeStringDecoder.decodeString(new byte[]{}, 211));
                variantKey = liteVariantKey;
                variantValue = Base64DecryptKt.decryptBase64(new byte[]{}, 85);
            } else {
                extras.put(fullExtraKey, Base64DecryptKt.decryptBase64(new byte[]{}, 71));
                variantKey = fullVariantKey;
                variantValue = NativeStringDecoder.decodeString(new byte[]{}, 177);
            }
            // Mirrors the arm64 branch with this ABI's values, again giving five entries.
            extras.put(variantKey, variantValue);
            extras.put(firstCommonKey, NativeStringDecoder.decodeString(new byte[]{}, 104));
            extras.put(secondCommonKey, Base64DecryptKt.decryptBase64(new byte[]{}, 200));
            extras.put(thirdCommonKey, NativeStringDecoder.decodeString(new byte[]{}, 112));
        }

        PluginInfo pluginInfo = new PluginInfo();
        // The URL passes through IdcManager.resolveUrl before use, so both the configured and the
        // fallback URL go through the same resolution.
        pluginInfo.downloadUrl = IdcManager.getInstance().resolveUrl(downloadUrl);
        pluginInfo.installed = true;
        pluginInfo.pluginName = pluginName;
        pluginInfo.version = isTkLite ? Base64DecryptKt.decryptBase64(new byte[]{}, 59) : Base64DecryptKt.decryptBase64(new byte[]{}, 169);
        pluginInfo.pending = false;
        pluginInfo.checksum = checkSum;
        pluginInfo.extras = extras;

        // Fetches a loader by a fixed name; when one comes back, its class loader becomes the
        // plugin's class loader, and the instanceof test also skips a null result.
        PluginLoader pluginClassLoader = PluginManager.getLoader(context, NativeStringDecoder.decodeString(new byte[]{}, 223));
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 25),
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 206)).append(pluginClassLoader).toString());
        if (pluginClassLoader instanceof PluginLoader) {
            pluginInfo.classLoader = pluginClassLoader.getPluginClassLoader();
        }

        // PluginManager calls these back; each public override only delegates to a private helper
        // below.
        PluginManager.load(context, pluginInfo, new SimplePluginListener() {

            @Override
            public final void onSuccess(PluginRequest pluginRequest, Plugin2 plugin) {
                notifyLoaded();
            }

            @Override
            public final void onFail(PluginRequest pluginRequest, PluginError error) {
                // The cast requires PluginManager to pass a PluginUpdateRequest here; any other
                // request type would throw ClassCastException.
                notifyFailed((PluginUpdateRequest) pluginRequest, error);
            }

            @Override
            public final void onPostUpdate(PluginRequest pluginRequest) {
                notifyDownloaded((PluginUpdateRequest) pluginRequest);
            }

            @Override
            public final void onPreUpdate(PluginRequest pluginRequest) {
                notifyPreUpdate((PluginUpdateRequest) pluginRequest);
            }

            @Override
            public final void onStart(PluginRequest pluginRequest) {
                notifyStart((PluginUpdateRequest) pluginRequest);
            }

            private void notifyStart(PluginUpdateRequest request) {
                super.onStart(request);
            }

            private void notifyFailed(PluginUpdateRequest request, PluginError error) {
                // The caller hears about every failure, while the download report below is sent
                // only when the request state is 1.
                listener.onFailed(error.getCode(), error);

                if (request.getState() == 1) {
                    TkLoggerReporter.get().reportTKSODownload(
                            Base64DecryptKt.decryptBase64(new byte[]{}, 67),
                            new TKDownloadMsg()
                            .setRetryCount(request.getRetryCount())
                            .setErrorReason(String.valueOf(error.getCode()))
                            .setDownloadState(2)
                            .toJson());
                }
            }

            // Runs before a download: passes the event to the superclass and the caller, stamps
            // the start time, then reports download state 0 with the retry count and thread pool
            // core size.
            private void notifyPreUpdate(PluginUpdateRequest request) {
                super.onPreUpdate(request);
                listener.onPreUpdate();
                // Must run before notifyDownloaded, which reads this stamp; for example, a stamp
                // of 10000 ms and a finish at 12500 ms give a download time of 2500 ms.
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(
                        NativeStringDecoder.decodeString(new byte[]{}, 29),
                        new TKDownloadMsg()
                        .setDownloadState(0)
                        .setRetryCount(request.getRetryCount())
                        .setThreadPoolCoreSize(request.getStorage().getConfig().getThreadPoolCoreSize())
                        .toJson());
            }

            private void notifyDownloaded(PluginUpdateRequest request) {
                super.onPostUpdate(request);
                // Only request state 4 produces a completion report with download state 1; other
                // states reach only the superclass handler.
                if (request.getState() == 4) {
                    TkLoggerReporter.get().reportTKSODownload(
                            NativeStringDecoder.decodeString(new byte[]{}, 96),
                            new TKDownloadMsg()
                            .setRetryCount(request.getRetryCount())
                            .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                            .setDownloadState(1)
                            .setThreadPoolCoreSize(request.getStorage().getConfig().getThreadPoolCoreSize())
                            .toJson());
                }
            }

            // Success goes straight to the caller; no download report is sent from here.
            private void notifyLoaded() {
                listener.onLoaded();
            }
        });
    }

    /**
     * Lite is used unless DISABLE_TK_LITE is enabled in DomainRules; for example, isEnabled
     * returning false makes this return true.
     */
    public static boolean useTkLite() {
        {
            if (useTkLiteCache == null) {
                useTkLiteCache = !DomainRules.isEnabled(ConfigHolder.DISABLE_TK_LITE);
            }
        }
        // Unboxing the cached Boolean is sound here because the block above fills it when it is
        // null.
        return useTkLiteCache;
    }

    /**
     * Stays 0 until the first pre-update callback sets it.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}
