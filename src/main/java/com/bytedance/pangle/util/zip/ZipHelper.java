/*
 * Pairs a parsed archive with a directory writer, and offers two static file helpers. One deletes
 * a file if it exists and throws when the delete fails. The other copies a byte range between two
 * random-access files by passing start and end offsets to IoUtils.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.zip2.ZipDirectoryWriter;
import com.bytedance.pangle.util.zip.model.ZipArchive;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

import app.crypto.strings.Base64DecryptKt;

public final class ZipHelper {

    public final ZipArchive archive;
    public final ZipDirectoryWriter directoryWriter;

    public ZipHelper(ZipArchive archive) {
        this.archive = archive;
        directoryWriter = new ZipDirectoryWriter();
    }

    // Deletes the file if it exists.
    public static void deleteExisting(File file) throws ZipException {
        // A missing file is not an error.
        if (!file.exists()) {
            return;
        }
        if (!file.delete()) {
            // Throwing turns a failed delete into an IOException the callers already handle.
            throw new ZipException(Base64DecryptKt.decryptBase64(new byte[]{}, 69));
        }
    }

    // Copies len bytes, starting at offset, from input to output.
    public static void copyRange(RandomAccessFile input, RandomAccessFile output, long offset,
                                 long len, String name) throws IOException {
        // The end is passed as offset + len. For example, offset 100 with len 30 copies up to 130.
        // The name is only passed through.
        IoUtils.copy(input, output, offset, offset + len, name);
    }

}
