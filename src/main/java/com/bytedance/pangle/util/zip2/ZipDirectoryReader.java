/*
 * Parses the central directory of a ZIP file into a ZipArchive. read finds the
 * end-of-central-directory record, either exactly 22 bytes before the end of the file or by a
 * backward scan in findEndOfCentralDirectory, and takes the entry count and directory offset from
 * it. readEntries then seeks to that offset and fills one CentralDirectoryEntry per record,
 * visiting each entry's local header to get its own extra-field length. All reads go through the
 * archive's io helper and a single RandomAccessFile, which read closes at the end.
 */
package com.bytedance.pangle.util.zip2;

import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.EndOfCentralDirectory;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.bytedance.pangle.util.zip.model.ZipDirectory;
import com.m.codec.NativeStringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.util.BuilderUtils;

public final class ZipDirectoryReader {
    public static ZipArchive read(String filePath) throws IOException {
        ZipArchive archive = null;
        RandomAccessFile reader = null;

        try {
            // 1. 打开文件进行读取
            reader = new RandomAccessFile(filePath, Base64DecryptKt.decryptBase64(new byte[]{}, 229));
            // 22 bytes is the size of an end-of-central-directory record with no comment, so a
            // shorter file cannot be a ZIP archive.
            if (reader.length() < 22) {
                throw new IOException(Base64DecryptKt.decryptBase64(new byte[]{}, 36));
            }
            archive = new ZipArchive(filePath);
            long endOfCentralDirPos;
            long fileLength = reader.length();

            if (fileLength < 22) {
                throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 229));
            }

            final long EOCD_BODY_MIN_SIZE = 22;
            // With no archive comment the record starts exactly 22 bytes before the end, so a
            // 1000-byte file is checked at offset 978 first.
            endOfCentralDirPos = fileLength - EOCD_BODY_MIN_SIZE;
            reader.seek(endOfCentralDirPos);
            if (archive.io.readUInt32(reader) != 0x6054B50L) {
                // The fast check failed, most likely because the archive ends with a comment, so
                // the record is searched for backwards.
                endOfCentralDirPos = findEndOfCentralDirectory(reader, archive);
            }

            reader.seek(endOfCentralDirPos + 4); // 跳过签名 (4 字节)
            EndOfCentralDirectory END = new EndOfCentralDirectory();
            // Skips the disk number, the disk holding the directory and the per-disk entry count
            // (2 bytes each), so the total entry count is read at record offset 10.
            reader.skipBytes(6);
            END.entryCount = archive.io.readUInt16(reader); // numEntries
            // Skips the 4-byte central directory size, so the directory offset is read at record
            // offset 16.
            reader.skipBytes(4);
            END.centralDirectoryOffset = archive.io.readUInt32(reader); // dirOffset
            archive.endOfCentralDirectory = END;
            // 6. 如果有条目，读取所有条目
            if (END.entryCount != 0) {
                // With zero entries no directory is read, and archive.directory is not assigned
                // here.
                readEntries(reader, archive);
            }

        } finally {
            // 7. 安全关闭文件
            if (reader != null) {
                try {
                    // Close failures are swallowed, so they never replace an exception from the
                    // try block or the returned archive.
                    reader.close();
                } catch (IOException e) {
                    // 忽略关闭异常
                }
            }
        }

        return archive;
    }

    /**
     * Requires archive.endOfCentralDirectory to be set already. Records are read back to back from
     * the directory offset. The directory is stored on the archive only after every entry has
     * parsed, so any failure leaves archive.directory unassigned.
     */
    private static void readEntries(RandomAccessFile reader, ZipArchive archive) throws IOException {
        ZipDirectory ZDIR = new ZipDirectory();
        List<CentralDirectoryEntry> entries = new ArrayList<>();
        EndOfCentralDirectory END = archive.endOfCentralDirectory;
        long dirOffset = END.centralDirectoryOffset;
        long numEntries = END.entryCount;
        reader.seek(dirOffset); // 定位到中央目录开始

        for (int i = 0; i < numEntries; i++) {
            CentralDirectoryEntry entry = new CentralDirectoryEntry();

            // Every record must start with the central file header signature. The error message
            // carries the 1-based entry number, for example 3 when the third record is bad.
            if (archive.io.readUInt32(reader) != 0x2014B50L) {
                StringBuilder message = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 75)).append(i + 1);
                throw new IOException(BuilderUtils.appendAndBuild(new byte[]{41}, 184, message));
            }

            // 4. 读取条目信息
            reader.skipBytes(6);
            // The 6 bytes skipped just before this are version made by, version needed and flags.
            entry.method = archive.io.readUInt16(reader);       // method (2)
            // Skips the 2-byte modification time and the 2-byte date.
            reader.skipBytes(4);
            entry.crc = archive.io.readUInt32(reader); // crc32 (4)
            entry.compressedSize = archive.io.readUInt32(reader);              // csize (4)
            entry.size = archive.io.readUInt32(reader);          // size (4)
            entry.nameLength = archive.io.readUInt16(reader);               // namelen (2)
            entry.extraLength = archive.io.readUInt16(reader);                                // extralen (2)
            // The comment length is kept only to step over the comment at the end of this record.
            int commenlen = archive.io.readUInt16(reader);
            // Skips the disk start number and internal attributes (2 bytes each) and the 4-byte
            // external attributes.
            reader.skipBytes(8);
            entry.localHeaderOffset = archive.io.readUInt32(reader);                       // offset (4)


            // 5. 读取文件名
            if (entry.nameLength > 0) {
                byte[] nameBytes = new byte[entry.nameLength];
                reader.readFully(nameBytes);
                Charset UTF_8 = Charset.forName(NativeStringDecoder.decodeString(new byte[]{}, 187));
                entry.name = new String(nameBytes, UTF_8);
            } else {
                // An entry with an empty name is rejected, so every entry that is returned has a
                // name.
                throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 190));
            }

            // 6. 跳过扩展字段
            reader.skipBytes(entry.extraLength);
            // 7. 跳过注释 (可选)
            if (commenlen > 0) {
                // After the name, the extra field and the comment are skipped, the pointer sits on
                // the next record's signature, which is why it is saved before the local header
                // jump.
                reader.skipBytes(commenlen);
            }

            // 8. 保存当前文件指针 (中央目录中的位置)
            long currentDirPos = reader.getFilePointer();

            // 9. 跳转到本地文件头获取正确的extralen
            reader.seek(entry.localHeaderOffset + 28); // 在本地文件头中，extralen位于28偏移处
            // The local header's extra field may differ in length from the central one, so it is
            // stored separately in localExtraLength.
            entry.localExtraLength = archive.io.readUInt16(reader);

            // 10. 返回中央目录
            reader.seek(currentDirPos);
            entries.add(entry);
        }
        ZDIR.entries = entries;
        archive.directory = ZDIR;

    }

    /**
     * Scans backwards from one byte before the fast-path position, probing each offset for the
     * record signature. It stops at offset 0 or after min(fileLength, 65536) probes. For a
     * 1,000,000-byte file it checks offsets 999977 down to 934442, and if the signature is not
     * found it throws.
     */
    private static long findEndOfCentralDirectory(RandomAccessFile reader, ZipArchive archive) throws IOException {
        final int MAX_SEARCH_SIZE = 65536; // 64KB 最大注释长度
        long fileLength = reader.length();
        long searchStart = fileLength - 22L; // 最小EOCD大小 (无注释)

        long searchEnd = fileLength < 65536 ? fileLength : MAX_SEARCH_SIZE;
        long pos = searchStart;
        while (searchEnd > 0 && pos > 0) {
            pos--;
            reader.seek(pos);
            if (archive.io.readUInt32(reader) == 0x6054B50L) {
                return pos;
            }
            searchEnd--;
        }
        throw new IOException(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
    }
}
