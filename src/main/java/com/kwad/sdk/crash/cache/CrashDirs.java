/*
 * Resolves where crash output is stored: init records an application context and a directory path,
 * and getCrashDir picks that path or a folder under a storage directory chosen by platform
 * version. The three file getters build fixed-name files inside whatever getCrashDir returns.
 * getCrashDir creates the folder on each call if it is missing, so callers need not call ensureDir
 * first. Both static fields are shared by all callers and are set only by init.
 */
package com.kwad.sdk.crash.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;

import app.crypto.strings.Base64DecryptKt;

public final class CrashDirs {

    @Nullable
    private static Context appContext;

    @Nullable
    private static String customDir;

    /**
     * Returns true when the directory already exists or mkdirs created it with any missing
     * parents; a null file yields false without touching the file system.
     */
    public static boolean ensureDir(@Nullable File file) {
        return file != null && (file.exists() || file.mkdirs());
    }

    // Uses the custom directory when set, otherwise a folder under the app's data directory.
    @Nullable
    public static File getCrashDir() {
        File file;
        if (!TextUtils.isEmpty(customDir)) {
            file = new File(customDir);
        } else {
            // Context lookup falls back in order: the context stored by init, then the service
            // provider's context, then a reflective lookup whose failures are swallowed, so a
            // missing context yields a null directory instead of an exception.
            Context ct = appContext;

            if (ct == null) {
                ct = ServiceProvider.getContext();
            }

            if (ct == null) {
                try {
                    ct = ReflectUtils.getApplicationContext();
                } catch (Throwable ignore) {
                }
            }

            if (ct != null) {
                file = new File(getDataDir(ct), Base64DecryptKt.decryptBase64(new byte[]{}, 196));
            } else {
                file = null;
            }
        }
        // Only the leaf folder is created with mkdir, so if its parent is absent the directory
        // stays missing and is still returned.
        if (file != null && !file.exists()) {
            file.mkdir();
        }
        return file;
    }

    /**
     * When getCrashDir returns null, File treats the name as a path relative to the working
     * directory.
     */
    public static File getCrashLogFile() {
        return new File(getCrashDir(), Base64DecryptKt.decryptBase64(new byte[]{}, 169));
    }

    public static File getCrashMetaFile() {
        return new File(getCrashDir(), NativeStringDecoder.decodeString(new byte[]{}, 158));
    }

    public static File getCrashDumpFile() {
        return new File(getCrashDir(), NativeStringDecoder.decodeString(new byte[]{}, 73));
    }

    // API 29+ uses app-specific external storage; older versions fall back to the data directory.
    private static File getDataDir(@NonNull Context context) {
        File dir = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                dir = context.getDataDir();
            }
            if (dir == null) {
                // When the data directory is null (below API 24 or unavailable), a path is built
                // from the system data directory and the package name; if that path does not exist
                // a second prefix is tried, and it is returned even if it does not exist either.
                dir = new File(Environment.getDataDirectory().getPath() + Base64DecryptKt.decryptBase64(new byte[]{}, 34) + context.getPackageName());
                if (!dir.exists()) {
                    dir = new File(NativeStringDecoder.decodeString(new byte[]{}, 224) + context.getPackageName());
                }
            }
        }
        return dir;
    }

    /**
     * The second parameter is stored first but then replaced by the path FileUtils returns, so
     * getCrashDir uses that path whenever it is non-empty.
     */
    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        customDir = str;
        customDir = FileUtils.getDirPath(context, NativeStringDecoder.decodeString(new byte[]{}, 91));
    }
}
