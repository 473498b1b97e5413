/*
 * Serializes archive.directory's entries as ZIP central directory file headers, appended one after
 * another to an in-memory stream through the archive's io helper. Only these headers are written:
 * no end-of-central-directory record follows, and a missing or empty directory writes nothing.
 * Versions, flags, comment length and attributes are written as zero, and time and date are fixed
 * values. Method, CRC, sizes, name, extra length and local header offset come from each entry.
 */
package com.bytedance.pangle.util.zip2;

import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipDirectory;
import com.m.codec.NativeStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class ZipDirectoryWriter {
    public static void write(ZipArchive archive, ByteArrayOutputStream outputStream) throws IOException {
        // 1. 写入中央目录
        ZipDirectory directory = archive.directory;
        if (directory == null || directory.entries == null || directory.entries.size() <= 0) {
            return;
        }
        for (CentralDirectoryEntry entry : archive.directory.entries) {
            LittleEndianIo io = archive.io;
            if (entry == null) {
                // A null entry aborts the write after the earlier entries' headers are already in
                // the stream.
                throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 245));
            }

            byte[] padding = {0x00, 0x00};

            io.writeUInt32(outputStream, 0x2014B50); // 中央目录文件头签名

            io.writeUInt16(outputStream, 0); // version *
            io.writeUInt16(outputStream, 0); // version *
            io.writeUInt16(outputStream, 0); // flags *
            io.writeUInt16(outputStream, entry.method); // 压缩方法
            io.writeUInt16(outputStream, 2081); // 时间
            io.writeUInt16(outputStream, 545); // 日期
            // The long fields are cast to int, which keeps their low 32 bits for the 4-byte
            // fields.
            io.writeUInt32(outputStream, (int) entry.crc); // crc-32 *
            io.writeUInt32(outputStream, (int) entry.compressedSize); // size compressed *
            io.writeUInt32(outputStream, (int) entry.size); // size real *
            byte[] fname = new byte[0];
            if (entry.name != null && entry.name.trim().length() > 0) {
                // A null or blank name leaves fname empty, so a length of 0 is written and no name
                // bytes follow.
                fname = entry.name.getBytes(Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 248)));
            }

            // 写入结构: 文件名长度, 额外字段长度, 文件注释长度, 磁盘起始号, 内部属性, 外部属性(4字节), 本地头偏移量
            io.writeUInt16(outputStream, fname.length); // 文件名长度
            io.writeUInt16(outputStream, entry.extraLength); // ef
            // The file comment length is always 0, so no comment bytes follow the extra field.
            io.writeUInt16(outputStream, 0);

            // These four 2-byte zero writes cover the disk start number, the internal attributes
            // and the 4-byte external attributes, 8 bytes in all.
            outputStream.write(padding);
            outputStream.write(padding);
            outputStream.write(padding);
            outputStream.write(padding);

            io.writeUInt32(outputStream, (int) entry.localHeaderOffset); // off *

            // 写入文件名和额外字段
            if (fname.length > 0) {
                outputStream.write(fname);
            }
            if (entry.extraLength > 0) {
                // The extra field is written as extraLength zero bytes, which keeps the header
                // size matching the length written above.
                outputStream.write(new byte[entry.extraLength]);
            }
        }
    }
}
