/*
 * Builds paths under a cache directory inside the app's files directory, unpacks zip archives, and
 * pulls a query value or a file name out of a URL. Every path method first calls getCacheDirPath,
 * which resolves the files root and creates the cache directory when it is absent, so calling any
 * of them can create that directory. unzipTo relies on isInsideDirectory to stop at entries that
 * would land outside the output path.
 */
package com.kwad.sdk.core.webview.cache2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.crash.utils.IoUtils;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** @noinspection ResultOfMethodCallIgnored*/
public final class WebViewFileUtils {

    /**
     * Returns the cache directory joined with fileName, or null only when the cache path comes
     * back empty; the file itself is neither checked nor created.
     */
    public static String getFilePath(Context context, String fileName) {
        String cacheDir = getCacheDirPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileName;
    }

    /**
     * Joins the same way as getFilePath, but returns whatever the helper produces from the
     * assembled builder, so the result need not be the plain joined path.
     */
    public static String getNamedFilePath(Context context, String fileName) {
        String cacheDir = getCacheDirPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(cacheDir).append(File.separator).append(fileName);
        return oooO0O0o.o0O0o00O(new byte[]{}, 87, builder);
    }

    /**
     * Gives the same result as getFilePath for the same inputs.
     */
    public static String getFileLocation(Context context, String fileName) {
        String cacheDir = getCacheDirPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        return cacheDir + File.separator + fileName;
    }

    /**
     * A trailing separator is appended after fileName before the builder goes to the helper, so
     * the input is a directory-style path.
     */
    public static String getDirectoryPath(Context context, String fileName) {
        String cacheDir = getCacheDirPath(context);
        if (TextUtils.isEmpty(cacheDir)) {
            return null;
        }
        StringBuilder builder = new StringBuilder(cacheDir).append(File.separator).append(fileName).append(File.separator);
        return oooO0O0o.o0O0o00O(new byte[]{}, 214, builder);
    }

    /**
     * Prefers Context.getFilesDir(); only when that returns null is a fallback File built from a
     * fixed prefix plus the package name, and that fallback directory is not created here.
     */
    private static File getFilesRootDir(Context context) {
        File filesRootDir = context.getFilesDir();
        if (filesRootDir == null) {
            StringBuilder builder = new StringBuilder(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 237))
                    .append(context.getPackageName());
            String rootDirPath = oooO0O0o.oooOoOoO(new byte[]{}, 149, builder);
            filesRootDir = new File(rootDirPath);
        }
        return filesRootDir;
    }

    private static String getCacheDirPath(Context context) {
        File filesRootDir = getFilesRootDir(context);
        StringBuilder builder = new StringBuilder().append(filesRootDir).append(File.separator);
        String cacheDirPath = oooO0O0o.o0O0o00O(new byte[]{}, 37, builder);
        File cacheDir = new File(cacheDirPath);
        // The boolean from mkdirs is not checked, and the path is returned either way.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDirPath;
    }

    public static File getOrCreateCacheFile(Context context) throws IOException {
        String path = getCacheDirPath(context);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Creates the directory again for this path before making the file inside it; an
        // IOException from createNewFile propagates to the caller.
        ensureDirectory(path);
        File cacheFile = new File(path, zXgq.oooO0O0o(new byte[]{}, 73));
        if (!cacheFile.exists()) {
            cacheFile.createNewFile();
        }
        return cacheFile;
    }

    /**
     * Streams each entry of the zip at zipFileString into outPutPath in archive order, creating
     * parent folders and overwriting existing files, because FileOutputStream truncates on open.
     */
    public static void unzipTo(Context context, String zipFileString, String outPutPath)
            throws IOException {
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry;
        String szName;

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            File entryTarget = new File(outPutPath + File.separator + szName);
            // Canonical paths are compared, so an entry such as "../x" resolves outside outPutPath
            // and ends the loop; no exception is raised, entries already written stay and the rest
            // are skipped.
            if (!isInsideDirectory(new File(outPutPath + File.separator), entryTarget)) {
                break; // 条目路径不在输出目录下时，视为不合法的压缩文件
            }

            if (zipEntry.isDirectory()) {
                // Only a directory entry whose name lacks this marker has its last character
                // dropped and a folder created; files inside other directories still get their
                // parents through the mkdirs below.
                if (!szName.contains(zXgq.oooO0O0o(new byte[]{}, 175))) {
                    // 如果以 “/” 为结尾是文件夹
                    szName = szName.substring(0, szName.length() - 1);
                    File folder = new File(outPutPath + File.separator + szName);
                    folder.mkdirs();
                }
            } else {
                File file = new File(outPutPath + File.separator + szName);
                // Parents are created only for a new file; an existing file is reused and
                // truncated when opened.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 将压缩文件内容写入到这个文件中
                FileOutputStream out = new FileOutputStream(file);
                byte[] buff = new byte[1024];
                int len;
                // On a ZipInputStream, read returns -1 at the end of the current entry, not of the
                // archive, so each file receives only its own bytes, in 1024-byte chunks.
                while ((len = inZip.read(buff)) != -1) {
                    out.write(buff, 0, len);
                    out.flush();
                }
                IoUtils.closeQuietly(out);
            }
        }
        IoUtils.closeQuietly(inZip);
    }

    /**
     * Returns one fixed query parameter; getQueryParameter yields null when that parameter is
     * absent, while any exception is logged and the empty-string default is returned.
     */
    public static String extractUrlParam(String url) {
        String params = "";
        try {
            Uri uri = Uri.parse(url);
            params = uri.getQueryParameter(zXgq.oooO0O0o(new byte[]{}, 131));
        } catch (Throwable e) {
            Log2.error(zXgq.oooO0O0o(new byte[]{}, 103), zXgq.oooO0O0o(new byte[]{}, 216) + url);
        }
        return params;
    }

    public static String getUrlFileName(String url) {
        String fileName = "";
        try {
            Uri uri = Uri.parse(url);
            List<String> paths = uri.getPathSegments();
            String lastPath = null;
            // The last path segment is taken, e.g. "/a/b/c.js" gives "c.js".
            if (paths != null && paths.size() > 0) {
                lastPath = paths.get(paths.size() - 1);
            }
            // Only a segment containing the first marker is cut, keeping the text before the first
            // occurrence of the second marker; otherwise the result stays "", and any exception is
            // logged and also yields "".
            if (!TextUtils.isEmpty(lastPath) && lastPath.contains(zXgq.oooO0O0o(new byte[]{}, 42))) {
                fileName = lastPath.substring(0,
                        lastPath.indexOf(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 51)));
            }
        } catch (Throwable e) {
            Log2.error(oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(new byte[]{}, 108),
                    zXgq.oooO0O0o(new byte[]{}, 45) + url);
        }
        return fileName;
    }

    /**
     * Both paths are canonicalized, resolving ".." and links, and a file equal to the directory
     * counts as inside; the separator is appended before the prefix test so that /data/cache2 is
     * not treated as inside /data/cache.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (filePath.equals(dirPath)) {
            return true;
        }
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    /**
     * Returns true when the directory already exists, otherwise the mkdirs result;
     * getOrCreateCacheFile does not use this value.
     */
    private static boolean ensureDirectory(String path) {
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            return dirFile.mkdirs();
        }
        return true;
    }
}
