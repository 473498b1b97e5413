/*
 * Fetches a plugin file for a PluginRequest and reports the outcome through the request's
 * dispatcher. download always calls onStart first and then ends with exactly one of onSuccess,
 * onCancel or onError, returning true only for success. Asset plugins are copied from the APK into
 * a file store entry. Other plugins reuse a stored file whose hash matches the request checksum;
 * if there is none, the file is handed to the callback registered with setCallback. The request's
 * state records how the download ended: 0 for cancel, 1 for failure, 3 for an asset copy, and 4
 * for a downloaded or reused file.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.request.PluginDownloader;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;

import app.crypto.strings.Base64DecryptKt;
import app.log.base.core.impl.output.Logger2;

public final class PluginInstallStep implements PluginDownloader {

    /**
     * Holds the application context rather than the caller's, so this step does not keep a
     * shorter-lived context such as an Activity alive.
     */
    private final Context mContext;

    /**
     * Needed only on the non-asset path. If it is still null when install runs, the download fails
     * with code 2008.
     */
    private PluginDownloader.DownloadCallback listener;

    public PluginInstallStep(Context context) {

        this.mContext = context.getApplicationContext();

    }

    /**
     * Marks the request failed by setting state 1 and storing the error, then notifies the
     * dispatcher. Each caller returns false right afterwards.
     */
    private static void fail(PluginRequest pluginRequest, PluginError.UpdateError updateError) {
        StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 19));
        sb.append(pluginRequest.getState());
        pluginRequest.setState(1);
        pluginRequest.setError(updateError);
        pluginRequest.getStorage().getDispatcher().onError(pluginRequest, updateError);
    }

    /**
     * Does not fetch anything itself. It passes the request and the target file to the registered
     * callback synchronously, then logs how many milliseconds the callback took. Any UpdateError
     * or CancelError thrown by the callback propagates to download.
     */
    private void install(PluginRequest pluginRequest, File file) throws PluginError.UpdateError {
        long startTime = System.currentTimeMillis();
        Logger2.info(NativeStringDecoder.decodeString(new byte[]{}, 11), Base64DecryptKt.decryptBase64(new byte[]{}, 67) + pluginRequest.getName());
        PluginDownloader.DownloadCallback downloadCallback = this.listener;
        // This is checked before the callback runs, so a missing callback is reported as an
        // UpdateError rather than a NullPointerException.
        if (downloadCallback == null) {
            throw new PluginError.UpdateError(NativeStringDecoder.decodeString(new byte[]{}, 133), 2008);
        }
        downloadCallback.onDownloaded(pluginRequest, file);
        long elapsed = System.currentTimeMillis() - startTime;
        Logger2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 145), Base64DecryptKt.decryptBase64(new byte[]{}, 150) + pluginRequest.getName() + Base64DecryptKt.decryptBase64(new byte[]{}, 229) + elapsed);
    }

    /**
     * Notifies the dispatcher without changing the request's state.
     */
    private static void notifyStart(PluginRequest pluginRequest) {
        StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 219));
        sb.append(pluginRequest.getState());
        pluginRequest.getStorage().getDispatcher().onStart(pluginRequest);
    }

    @Override
    public final PluginDownloader setCallback(PluginDownloader.DownloadCallback downloadCallback) {
        this.listener = downloadCallback;
        return this;
    }

    /**
     * Resets the request to state 0 before onCancel, so listeners see a request that is no longer
     * in progress.
     */
    private static void notifyCancel(PluginRequest pluginRequest) {
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 142));
        sb.append(pluginRequest.getState());
        pluginRequest.setState(0);
        pluginRequest.getStorage().getDispatcher().onCancel(pluginRequest);
    }

    /**
     * Does not change the state; each caller sets it to 3 or 4 first, so onSuccess sees the final
     * state.
     */
    private static void notifySuccess(PluginRequest pluginRequest) {
        StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 55));
        sb.append(pluginRequest.getState());
        pluginRequest.getStorage().getDispatcher().onSuccess(pluginRequest);
    }

    @Override
    public final boolean download(@NonNull PluginRequest pluginRequest) {
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 31));
        sb.append(pluginRequest.getName());
        pluginRequest.appendLog(Base64DecryptKt.decryptBase64(new byte[]{}, 206));
        notifyStart(pluginRequest);
        File downloadedFile;
        // A forced request deletes any stored copy first, so the checksum test below cannot reuse
        // it.
        if (pluginRequest.isForced()) {
            pluginRequest.getStorage().getFileStore().deleteFile(pluginRequest.getName());
        }
        // Cancellation is checked only at fixed points: here, after the asset file is created, and
        // through a CancelError from the callback.
        if (pluginRequest.isCanceled()) {
            notifyCancel(pluginRequest);
            return false;
        }
        try {
            // If the free-space check throws, the download stops with 2005 before any file is
            // created.
            pluginRequest.getStorage().getFileStore().checkFreeSpace();
        } catch (Throwable th) {
            SolderLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 52), th);
            fail(pluginRequest, new PluginError.UpdateError(th, 2005));
            return false;
        }
        if (pluginRequest.isFromAssets()) {
            try {
                // The asset name serves as the store key. Passing false leaves an existing entry
                // in place, and the copy below writes over it.
                downloadedFile = pluginRequest.getStorage().getFileStore().createFile(pluginRequest.getAssetName(), false);
            } catch (Throwable th2) {
                StringBuilder sb2 = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 219));
                sb2.append(th2.getLocalizedMessage());
                fail(pluginRequest, new PluginError.UpdateError(th2, 2003));
                return false;
            }
            if (pluginRequest.isCanceled()) {
                notifyCancel(pluginRequest);
                return false;
            }
            try {
                FileUtils.copyAsset(this.mContext, pluginRequest.getAssetName(), downloadedFile);
                // The copied file's absolute path becomes the request's path, and state 3 marks it
                // as coming from assets.
                pluginRequest.setPathOverride(downloadedFile.getAbsolutePath());
                pluginRequest.setState(3);
                notifySuccess(pluginRequest);
            } catch (Throwable th3) {
                SolderLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 254), th3);
                fail(pluginRequest, new PluginError.UpdateError(th3, 2004));
                return false;
            }
        } else {
            StringBuilder sb3 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 143));
            sb3.append(pluginRequest.getName());
            sb3.append(Base64DecryptKt.decryptBase64(new byte[]{}, 171));
            sb3.append(pluginRequest.getDownloadUrl());
            try {
                // The download URL serves as the store key. The storage config's force-download
                // flag is passed through to createFile.
                downloadedFile = pluginRequest.getStorage().getFileStore().createFile(pluginRequest.getDownloadUrl(), pluginRequest.getStorage().getConfig().isForceDownload());
            } catch (Throwable th4) {
                StringBuilder sb4 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 239));
                sb4.append(th4.getLocalizedMessage());
                SolderLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 54), sb4.toString());
                fail(pluginRequest, new PluginError.UpdateError(th4, 2003));
                return false;
            }
            // Reuse shortcut: if a checksum is given and the existing file hashes to the same
            // value, the request succeeds with state 4 and the callback is never called. A null
            // checksum, a missing file or a different hash falls through to install.
            if (pluginRequest.getChecksum() != null && downloadedFile.exists() && TextUtils.equals(HashUtils.getFileHash(downloadedFile), pluginRequest.getChecksum())) {
                pluginRequest.setPathOverride(downloadedFile.getAbsolutePath());
                pluginRequest.setState(4);
                notifySuccess(pluginRequest);
                return true;
            }
            try {
                // lets the checked CancelError be caught below
                if (false) {
                    throw (PluginError.CancelError) null;
                }
                install(pluginRequest, downloadedFile);
                pluginRequest.setPathOverride(downloadedFile.getAbsolutePath());
                pluginRequest.setState(4);
                notifySuccess(pluginRequest);
            } catch (PluginError.UpdateError e) {
                StringBuilder sb5 = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 163));
                sb5.append(e.getLocalizedMessage());
                SolderLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 155), sb5.toString());
                pluginRequest.setError(e);
                fail(pluginRequest, e);
                return false;
            } catch (PluginError.CancelError unused) {
                notifyCancel(pluginRequest);
                return false;
            }
        }
        // Reached only after one of the two branches has called notifySuccess.
        return true;
    }
}
