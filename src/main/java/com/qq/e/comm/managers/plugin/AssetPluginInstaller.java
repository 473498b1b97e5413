/*
 * Unpacks a plugin bundled in the app assets to a destination file, writes a version record beside
 * it, and resolves and hashes the current process name. extractAssetPlugin first checks that the
 * expected asset name is listed. It then writes the version file as the built-in plugin version
 * joined to the asset signature, copies the asset either unchanged or through a XOR pass, and
 * finally marks the copy read-only. getProcessName fills the shared static processName, which
 * appendDigestSuffix reads but never sets, so a suffix is only added once getProcessName has
 * succeeded.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.m.codec.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

public class AssetPluginInstaller {
    /**
     * Shared cache of the process name. It is volatile so that a value written inside the
     * synchronized methods is also seen by code reading the field directly.
     */
    public static volatile String processName;

    /**
     * Throws on a missing asset, on any copy failure, or when makeReadOnly reports false. The
     * version file is written before the plugin bytes, so it can exist even when extraction later
     * fails.
     */
    public static void extractAssetPlugin(Context context, File dstFile, File dstFileVersion) throws Exception {
        AssetManager assets = context.getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        boolean isSuccess;
        try {
            String pluginRootPath = PluginFileUtils.pluginDirName;
            StringDecoder.decode(new byte[]{}, 226);
            String[] sourcesFile = assets.list(StringDecoder.decode(new byte[]{}, 16));
            // A negative binarySearch result means the name was not found. The error message then
            // lists every asset found, or a decoded placeholder when the listing is empty.
            if (Arrays.binarySearch(sourcesFile, StringDecoder.decode(new byte[]{}, 38)) < 0) {
                String fileList = sourcesFile == null || sourcesFile.length <= 0
                        ? StringDecoder.decode(new byte[]{}, 123)
                        : TextUtils.join(Base64DecryptKt.decrypt(new byte[]{}, 210), sourcesFile);
                String message = StringDecoder.decode(new byte[]{}, 192) + fileList;
                GDTLogger.e(message);
                throw new Exception(message);
            }
            String assetPath = StringDecoder.decode(new byte[]{}, 199) + File.separator
                    + Base64DecryptKt.decrypt(new byte[]{}, 170);
            // A null signature becomes an empty string, so the version text never contains the
            // word null.
            String assetDigest = Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG;
            String content = SDKStatus.getBuildInPluginVersion()
                    + StringDecoder.decode(new byte[]{}, 113)
                    + assetDigest;
            PluginFileUtils.writeText(content, dstFileVersion);
            // With no XOR key the asset is copied unchanged. Otherwise it is streamed through a 1
            // KiB buffer and transformed in place before each write.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                isSuccess = PluginFileUtils.copyToFile(assets.open(assetPath), dstFile);
            } else {
                in = assets.open(assetPath);
                if (!dstFile.canWrite()) {
                    dstFile.setWritable(true);
                }
                out = new FileOutputStream(dstFile);
                byte[] key = CustomPkgConstants.getAssetPluginXorKey()
                        .getBytes(Charset.forName(StringDecoder.decode(new byte[]{}, 230)));
                byte[] buf = new byte[1024];
                int keyLen = key.length;
                // writeCount counts bytes across all reads, so the untouched 64-byte header is
                // honoured even when it spans buffer boundaries. At byte offset 64 writeCount
                // becomes 65 and key index 0 is used, and offset 65 uses key[1]. With a 3-byte
                // key, offset 67 wraps back to key[0].
                int count, i, writeCount = 0;
                while ((count = in.read(buf)) > 0) {
                    for (i = 0; i < count; ++i) {
                        if (writeCount++ >= 64) { //从64字节开始异或
                            buf[i] = (byte) (buf[i] ^ key[(writeCount - 65) % keyLen]);
                        }
                    }
                    out.write(buf, 0, count);
                }
                isSuccess = true;
            }
            // The read-only step runs only after a successful copy, and its result replaces
            // isSuccess, so a failed permission change also fails extraction.
            if (isSuccess) {
                isSuccess = PluginFileUtils.makeReadOnly(dstFile, context);
            }
        } catch (Throwable e) {
            // Any failure is logged and rethrown unchanged. The finally block still closes both
            // streams.
            GDTLogger.e(StringDecoder.decode(new byte[]{}, 194), e);
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {

                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {

                }
            }
        }
        if (!isSuccess) {
            throw new Exception(Base64DecryptKt.decrypt(new byte[]{}, 149));
        }
    }

    /**
     * Returns the cached name when set. Otherwise it resolves the name, caches it and returns it,
     * or returns null without caching so the next call tries again.
     */
    public static synchronized String getProcessName(Context context) {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        // From Android P onward the platform reports the process name directly, so the
        // process-list scan is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            return processName;
        }
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Base64DecryptKt.decrypt(new byte[]{}, 107));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
        // Matches this process by pid. An exception on one entry is swallowed and the scan moves
        // on to the next.
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
            while (iterator.hasNext()) {
                try {
                    ActivityManager.RunningAppProcessInfo appProcess = iterator.next();
                    if (appProcess.pid == pid) {
                        processName = appProcess.processName;
                        return processName;
                    }
                } catch (Exception e) {
                }
            }
        }
        return null;
    }

    // Appends a digest of the cached process name; falls back to the raw name if hashing fails.
    public static synchronized String appendDigestSuffix(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        // Reads only the cached field and never calls getProcessName, so before a name has been
        // resolved the file name comes back unchanged.
        String processName = AssetPluginInstaller.processName;
        if (!TextUtils.isEmpty(processName)) {
            // A separator is placed after the file name only when the process name does not end
            // with the decoded suffix.
            boolean endsWith = processName.endsWith(StringDecoder.decode(new byte[]{}, 87));
            StringBuilder builder = new StringBuilder().append(fileName)
                    .append(endsWith ? "" : Base64DecryptKt.decrypt(new byte[]{}, 62));
            String hexValue = null;
            try {
                hexValue = new String(processName);
                MessageDigest messageDigest = MessageDigest.getInstance(Base64DecryptKt.decrypt(new byte[]{}, 60));
                byte[] byteArray = hexValue.getBytes(StringDecoder.decode(new byte[]{}, 215));
                final byte[] md5Bytes = messageDigest.digest(byteArray);
                hexValue = HexUtils.toHex(md5Bytes);
            } catch (Exception e) {
            }
            return builder.append(hexValue).toString();
        }
        return fileName;
    }
}
