/*
 * Moves an ABI-specific native library out of an extracted tree, and unpacks the files of a plugin
 * archive that sit under one fixed top-level folder. moveLibraryFile looks for the library under a
 * fixed folder, then the directory named by AbiHelper, and renames it into the target directory.
 * extractPlugin copies each matching archive entry to disk, syncs every file, and returns the
 * names of the files written.
 */
package com.kwad.library.solder.lib.util;

import android.text.TextUtils;

import com.kwad.library.solder.lib.SolderLogger;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;
import com.m.codec.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.strings.Base64DecryptKt;

public final class ZipExtractor {

    /**
     * 根据 ABI 将源目录中的库文件移动到目标目录。
     */
    public static File moveLibraryFile(File sourceDir, String libName, File targetDir) throws IOException {
        // The source path becomes sourceDir, then a fixed folder, then this ABI name, then
        // libName.
        String abi = AbiHelper.getAbiDirectory();
        File targetFile = null;
        if (!TextUtils.isEmpty(abi)) {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 97)).append(abi);
            String libPath = new StringBuilder(StringDecoder.decode(new byte[]{}, 128)).append(File.separator).append(abi)
                    .append(File.separator).append(libName).toString();
            File sourceFile = new File(sourceDir, libPath);
            if (sourceFile.exists()) {
                targetFile = new File(targetDir, libName);
                // renameTo moves rather than copies, so the source is gone afterwards; it returns
                // false when the move fails, for example across file systems, and that is turned
                // into an IOException here.
                if (!sourceFile.renameTo(targetFile)) {
                    throw new IOException(StringDecoder.decode(new byte[]{}, 1));
                }
                new StringBuilder(StringDecoder.decode(new byte[]{}, 24)).append(sourceFile
                        .getAbsolutePath()).append(Base64DecryptKt.decode(new byte[]{}, 2)).append(targetFile
                        .getAbsolutePath());
            }
        }
        if (targetFile == null) {
            new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 186)).append(libName).append(StringDecoder.decode(new byte[]{}, 184));
        }
        // The result is null when the ABI name is empty or when the library is absent for this
        // ABI; no exception is raised in those cases, so callers must check for null.
        return targetFile;
    }


    public static Set<String> extractPlugin(File pluginFile, File extractDir)
            throws IOException {
        // This check runs before anything is created, so a missing archive leaves extractDir
        // untouched.
        if (null == pluginFile || !pluginFile.exists()) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 85));
        }
        Set<String> dexFiles = new HashSet<String>(4);
        FileUtils.ensureDirectory(extractDir);
        new StringBuilder(Base64DecryptKt.decode(new byte[]{}, 75)).append(extractDir.getAbsolutePath()).append(StringDecoder.decode(new byte[]{}, 54))
                .append(pluginFile.getName());

        InputStream is = null;
        OutputStream os = null;
        ZipFile zipFile = null;

        try {
            zipFile = new ZipFile(pluginFile);
            for (Enumeration<? extends ZipEntry> enumeration = zipFile
                    .entries(); enumeration
                    .hasMoreElements(); ) {

                ZipEntry zipEntry = enumeration.nextElement();
                String entityName = zipEntry.getName();

                // Skips entries with no name, entries whose name contains a fixed marker, and
                // entries outside the fixed top-level folder.
                if (null == entityName || entityName.contains(StringDecoder.decode(new byte[]{}, 228)) ||
                        !entityName.startsWith(Base64DecryptKt.decode(new byte[]{}, 159) + File.separator)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    File to = new File(extractDir, entityName);
                    new StringBuilder(Base64DecryptKt.decode(new byte[]{77,48,69,109,
                            83,106,90,116,
                            88,53,68,90,
                            120,57,85,61,
                            10}, 250)).append(to.getAbsolutePath());
                    FileUtils.ensureDirectory(to);
                } else {
                    // Entry names keep their folders, so an entry under the prefix lands at the
                    // same relative path inside extractDir.
                    File to = new File(extractDir, entityName);
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 198)).append(to.getAbsolutePath());
                    FileUtils.prepareFile(to);
                    byte[] buffer = new byte[4096];
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(to);
                        // 确保异常时底层文件流也会被关闭
                        os = fos;
                        // The descriptor is taken before wrapping so it can be synced after the
                        // buffer is flushed.
                        FileDescriptor fd = fos.getFD();
                        // From here on, closing os also closes fos, so the finally block only
                        // needs to close os.
                        os = new BufferedOutputStream(fos);
                        is = new BufferedInputStream(
                                zipFile.getInputStream(zipEntry));
                        int copiedLen;
                        while ((copiedLen = is.read(buffer)) != -1) {
                            os.write(buffer, 0, copiedLen);
                        }
                        os.flush();
                        // flush must come first to push buffered bytes into fos; sync then forces
                        // them to storage before the file name is recorded.
                        fd.sync();
                    } finally {
                        IoUtils.closeQuietly(is);
                        IoUtils.closeQuietly(os);
                    }
                    // Only the bare file name is stored, so two files with the same name in
                    // different subfolders produce one set entry; a failed copy throws before this
                    // line is reached.
                    dexFiles.add(to.getName());
                }
            }
        } catch (IOException e) {
            // Only IOException is logged and wrapped, with the original kept as cause; unchecked
            // exceptions pass straight through, but the finally block still runs.
            SolderLogger.e(Base64DecryptKt.decode(new byte[]{}, 51), e);
            throw new IOException(new StringBuilder(StringDecoder.decode(new byte[]{}, 132)).append(e.getMessage()).toString(), e);
        } finally {
            IoUtils.closeQuietly(is);
            IoUtils.closeQuietly(os);
            // The archive is closed here on every path, including after a failure.
            IoUtils.closeQuietly(zipFile);
        }
        // An archive with no matching file entries yields an empty set, not an exception.
        return dexFiles;
    }
}
