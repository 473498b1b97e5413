/*
 * Stores plugin files under a private app directory and installs them into a location for each id
 * and version. The path is the base directory, then the id, then the version, then the configured
 * file name. getPluginPath, resolvePath and verifyPlugin all share this layout, so install writes
 * exactly where verifyPlugin looks. Verification checks that the file exists and, when a checksum
 * is given, compares it with the file hash, deleting the file on a mismatch. install reuses a
 * valid installed file; otherwise it validates the source file and moves it in by rename, or by
 * copy then delete.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.request.IStorage;
import com.kwad.library.solder.lib.request.Plugin2;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.util.Md5Utils;
import com.kwad.sdk.utils.HashUtils;
import com.kwad.sdk.utils.FileUtils;
import com.m.codec.StringDecoder;

import java.io.File;
import java.io.IOException;

import app.crypto.strings.Base64DecryptKt;
import helpers.text.builder.util.TextBuilder;

public final class PluginStorage implements IStorage {

    private final Context mContext;
    /**
     * Private app directory named by the config. It is the root of every path built here and the
     * volume whose free space checkFreeSpace measures.
     */
    private final File baseDir;
    /**
     * App cache directory where createFile places its files, apart from the installed plugin tree.
     */
    private final File cacheDir;
    private final SolderConfig config;

    @Override
    public final void deleteFile(String str) {
        File file = new File(getFilePath(str));
        if (!file.exists()) {
            return;
        }
        FileUtils.delete(file);
    }

    public PluginStorage(Context context, SolderConfig solderConfig) {
        // Only the application context is kept, and it lives as long as the process.
        this.mContext = context.getApplicationContext();
        this.config = solderConfig;
        this.baseDir = this.mContext.getDir(solderConfig.getDirName(), Context.MODE_PRIVATE);
        this.cacheDir = this.mContext.getCacheDir();
    }

    /**
     * Builds the same id/version directory as getPluginPath but without the file name, so
     * deletePlugin removes the whole version directory.
     */
    private String buildPath(String str, String str2) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getBaseDir());
        sb2.append(File.separator);
        sb2.append(str);
        sb2.append(File.separator);
        sb2.append(str2);
        return sb2.toString();
    }

    @Nullable
    private String resolvePath(Plugin2 plugin) {
        return getPluginPath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String str) {
        FileUtils.delete(str);
    }

    /**
     * Returns false when the file is missing, and accepts any existing file when the expected
     * checksum is empty. On a hash mismatch the file is deleted before returning false. The
     * boolean flag is not read.
     */
    private boolean verifyFile(String str, String str2, boolean z2) {
        if (!FileUtils.exists(str)) {
            return false;
        }
        if (TextUtils.isEmpty(str2)) {
            return true;
        }
        String fileMd5 = HashUtils.getFileHash(new File(str));
        if (!TextUtils.equals(str2, fileMd5)) {
            StringBuilder sb2 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 30));
            sb2.append(str2);
            TextBuilder.appendDecoded(new byte[]{}, 74, sb2, str);
            delete(str);
            return false;
        }
        return true;
    }

    @Override
    public final File createFile(String str, boolean z2) throws IOException {
        if (str == null) {
            return null;
        }
        String md5 = Md5Utils.getMD5(str);
        if (md5 == null) {
            return null;
        }
        StringBuilder newBuilder = TextBuilder.newBuilder(md5);
        if (z2) {
            if (this.config.getSuffix() != null) {
                newBuilder.append(this.config.getSuffix());
            }
            File file = new File(this.cacheDir, newBuilder.toString());
            if (file.exists() || file.createNewFile()) {
                return file;
            }
            return null;
        }
        return File.createTempFile(newBuilder.append(System.currentTimeMillis()).toString(), this.config.getSuffix(), this.cacheDir);
    }

    @Override
    public final void deletePlugin(String str, String str2) {
        File file = new File(buildPath(str, str2));
        if (!file.exists()) {
            return;
        }
        FileUtils.delete(file);
    }

    @Override
    public final String getFilePath(@NonNull String str) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getBaseDir());
        return TextBuilder.joinPath(sb2, File.separator, str);
    }

    @Override
    public final String getPluginPath(String str, String str2) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(getBaseDir());
        // For base "/d", id "a" and version "1", this yields "/d/a/1/" followed by the configured
        // file name.
        TextBuilder.appendAll(sb2, File.separator, str, File.separator, str2);
        sb2.append(File.separator);
        sb2.append(this.config.getFileName());
        return sb2.toString();
    }

    private String getBaseDir() {
        return this.baseDir.getAbsolutePath();
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // The threshold is 10,000,000 bytes. Below it an IOException is thrown, which install
        // reports as error 3005.
        if (this.baseDir.getFreeSpace() < 10000000L) {
            throw new IOException(Base64DecryptKt.decryptBase64(new byte[]{}, 163));
        }
    }

    @Override
    public final boolean verifyPlugin(String str, String str2, String str3) {
        // When the config is disabled, every plugin counts as not valid without touching the disk.
        if (this.config.isDisabled()) {
            return false;
        }
        return verifyFile(getPluginPath(str, str2), str3, true);
    }

    @Override
    public final String install(Plugin2 plugin) throws PluginError.InstallError {
        String str2 = resolvePath(plugin);
        // Error 3006 means no target path could be computed.
        if (TextUtils.isEmpty(str2)) {
            throw new PluginError.InstallError(Base64DecryptKt.decryptBase64(new byte[]{}, 18), 3006);
        }
        StringBuilder sb5 = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 178));
        sb5.append(plugin.getId());
        sb5.append(StringDecoder.decodeString(new byte[]{}, 18));
        sb5.append(str2);
        File file = new File(str2);
        // An existing target that passes verification is returned, and the source file is left
        // untouched.
        if (file.exists() && !this.config.isDisabled() && verifyFile(file.getAbsolutePath(), plugin.getChecksum(), true)) {
            return str2;
        }
        String sourcePath = plugin.getFilePath();
        StringBuilder sb3 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 205));
        sb3.append(plugin.getId());
        sb3.append(Base64DecryptKt.decryptBase64(new byte[]{}, 197));
        sb3.append(sourcePath);
        File file2 = new File(sourcePath);
        if (!file2.exists()) {
            // Error 3001 means the source file is missing.
            throw new PluginError.InstallError(Base64DecryptKt.decryptBase64(new byte[]{}, 169), 3001);
        }
        StringBuilder sb6 = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 8));
        sb6.append(plugin.getId());
        if (verifyFile(sourcePath, plugin.getChecksum(), true)) {
            // Rename is tried first. File.renameTo can fail, for example across file systems, and
            // then the code checks free space and copies the file instead.
            if (file2.renameTo(file)) {
                StringBuilder sb7 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 253));
                sb7.append(plugin.getId());
                return str2;
            }
            try {
                // Space is checked only on the copy path, and a failure here becomes error 3005.
                checkFreeSpace();
            } catch (Throwable th2) {
                SolderLogger.e(StringDecoder.decodeString(new byte[]{}, 161), th2);
                throw new PluginError.InstallError(th2, 3005);
            }
            // Rename failed, so fall back to copying the file and removing the source
            try {
                FileUtils.copyFile(file2, file);
                FileUtils.delete(file2);
                return str2;
            } catch (Throwable th) {
                SolderLogger.e(Base64DecryptKt.decryptBase64(new byte[]{}, 199), th);
                // A failure in the copy or in deleting the source becomes error 3004.
                throw new PluginError.InstallError(th, 3004);
            }
        }
        StringBuilder sb8 = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 73));
        sb8.append(plugin.getChecksum());
        sb8.append(Base64DecryptKt.decryptBase64(new byte[]{}, 254));
        sb8.append(sourcePath);
        StringBuilder sb4 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 224));
        sb4.append(plugin.getChecksum());
        String str = TextBuilder.appendDecodedAndBuild(new byte[]{}, 232, sb4, sourcePath);
        // This is reached when the source exists but fails verification. verifyFile has already
        // deleted it, so the install ends with error 3003.
        throw new PluginError.InstallError(str, 3003);
    }
}
