/*
 * Rewrites a ZIP/APK file in place. It reads the central directory, drops entries that match the
 * native-library or dex name rules, and copies every other local record into a temporary file,
 * padding one named entry's extra field so its data starts on a 4096-byte boundary. It then writes
 * a fresh central directory and end record, and renames the temporary file over the original.
 * Every failure is caught inside realignZip, logged and optionally reported, and returned as
 * false. Success returns true, with an optional report.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.log.LogFormatter;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.report.EventReporter;
import com.bytedance.pangle.util.SystemUtils;
import com.bytedance.pangle.util.zip2.LittleEndianIo;
import com.bytedance.pangle.util.zip2.ZipDirectoryReader;
import com.bytedance.pangle.util.zip2.ZipDirectoryWriter;
import com.bytedance.pangle.util.zip.model.CentralDirectoryEntry;
import com.bytedance.pangle.util.zip.model.ZipArchive;
import com.m.codec.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.zip.ZipException;

import app.crypto.builders.decode.AppendDecryptKt;
import app.crypto.strings.Base64DecryptKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZipAligner {

    /**
     * 上报结果
     *
     * @param type             EventReporter.EventType 中的取值，或 0
     * @param callerMethodName 调用方信息
     * @param loadCount        加载次数
     * @param cost             耗时
     * @param t                异常信息
     * @param inlineFix        附加信息
     */
    private static void reportResult(int type,
                                     String callerMethodName,
                                     int loadCount,
                                     long cost,
                                     Throwable t, String inlineFix) {
        // The top-level object carries type, caller and load count, the metrics object carries the
        // elapsed cost, and the attach object carries the extra text joined with the wrapped
        // throwable.
        JSONObject j = new JSONObject();
        JSONObject attachInfo = new JSONObject();
        JSONObject metrics = new JSONObject();
        try {
            j.putOpt(Base64DecryptKt.decryptBase64(new byte[]{}, 72), LogFormatter.wrap(type));
            j.putOpt(StringDecoder.decode(new byte[]{}, 63), LogFormatter.wrap(callerMethodName));
            j.putOpt(Base64DecryptKt.decryptBase64(new byte[]{}, 108), LogFormatter.wrap(loadCount));
            metrics.putOpt(Base64DecryptKt.decryptBase64(new byte[]{}, 65), LogFormatter.wrapLong(cost));
            attachInfo.putOpt(Base64DecryptKt.decryptBase64(new byte[]{}, 34), inlineFix + LogFormatter.wrap(t));
        } catch (JSONException e) {
            // A JSONException only prints its trace, and the event is still sent with whatever
            // keys were set before the failure.
            e.printStackTrace();
        }

        // All three objects go out under the zip reorder event, whatever the type value is.
        EventReporter.getInstance().report(EventReporter.EVENT_ZIP_REORDER, j, metrics, attachInfo);
    }

    /**
     * @param apkPath          需要处理的apk
     * @param includeNativeSo  是否移除匹配的 so 条目
     * @param includeDex       是否移除匹配的 dex 条目
     * @param callerMethodName 调用方法名
     * @param loadCount        加载次数
     * @param reportType       上报类型，0 表示不上报
     * @return 是否成功
     */
    public static boolean realignZip(String apkPath,
                                     boolean includeNativeSo,
                                     boolean includeDex,
                                     String callerMethodName,
                                     int loadCount,
                                     int reportType
    ) {

        // This start time feeds the cost of every report, on success and on failure.
        long currentTime = System.currentTimeMillis();
        // This is the running offset of each record in the output file, and it becomes each kept
        // entry's new local header offset. It is an int, so outputs past 2 GiB would overflow it.
        int fileOffset = 0;

        Throwable throwable = null;
        StringBuilder sb = null;

        try {
            new ZipDirectoryReader();
            // The parsed archive holds the entry list whose offsets and extra lengths are changed
            // below, and whose directory is written back at the end.
            ZipArchive zipArchive = ZipDirectoryReader.read(apkPath);

            ZipHelper zipHelper = new ZipHelper(zipArchive);
            sb = new StringBuilder();
            sb.append(zipHelper.archive.file.getAbsolutePath());
            sb.append(StringDecoder.decode(new byte[]{}, 219));
            // The temporary path is the original absolute path plus a suffix. A file left there by
            // an earlier run is deleted so the output starts empty.
            File tempFile = new File(sb.toString());
            if (tempFile.exists()) {
                tempFile.delete();
            }

            RandomAccessFile inRandomAccessFile = null;
            RandomAccessFile outRandomAccessFile = null;
            try {
                outRandomAccessFile = new RandomAccessFile(tempFile, StringDecoder.decode(new byte[]{}, 165));
                inRandomAccessFile = new RandomAccessFile(zipHelper.archive.file, Base64DecryptKt.decryptBase64(new byte[]{}, 9));

                HashSet<String> deleteEntrys = new HashSet<String>();

                // Entries are handled in directory order, and each kept record is appended right
                // after the previous one. The output therefore packs records back to back with no
                // gaps.
                for (CentralDirectoryEntry entryData : zipHelper.archive.directory.entries) {

                    boolean isDelete;

                    // On Nougat and later, one exact name is checked before the prefix/suffix
                    // rule, so that entry survives even when native libraries are being removed.
                    if (includeNativeSo && SystemUtils.isAtLeastNougat()
                            && entryData.name.equals(StringDecoder.decode(new byte[]{}, 207))) {
                        // this entry is always kept
                        isDelete = false;
                    } else if (includeNativeSo
                            && entryData.name.startsWith(StringDecoder.decode(new byte[]{}, 51))
                            && entryData.name.endsWith(StringDecoder.decode(new byte[]{}, 244))) {
                        isDelete = true;
                    } else {
                        // Dex removal applies only when includeDex is set and the name has both
                        // the given prefix and the given suffix. Anything else is kept.
                        isDelete = includeDex
                                && entryData.name.startsWith(StringDecoder.decode(new byte[]{}, 31))
                                && entryData.name.endsWith(StringDecoder.decode(new byte[]{}, 116));
                    }

                    // Removed entries are neither copied nor counted in fileOffset. Their names
                    // are collected and dropped after the loop, so the list being iterated is not
                    // changed during iteration.
                    if (isDelete) {
                        deleteEntrys.add(entryData.name);
                        continue;
                    }

                    // This is the record's position in the source file, and it is advanced by hand
                    // when the record is copied in pieces.
                    long offset = entryData.localHeaderOffset;

                    // align the start of this entry's data to 4096 bytes
                    if (Base64DecryptKt.decryptBase64(new byte[]{}, 243).equals(entryData.name)) {
                        // l is where this entry's data would begin in the output if the header
                        // were copied unchanged.
                        long l = outRandomAccessFile.getFilePointer() + entryData.getHeaderLength();
                        long needAlign = 0;
                        if (l % 4096 != 0) {
                            // Padding is measured from the end of the name, l minus the old extra.
                            // For example, if that is 4996, then 4996 % 4096 = 900 and needAlign =
                            // 3196, so the data lands at 8192. If l is unaligned but l minus extra
                            // is aligned, a full 4096 is used.
                            needAlign = 4096 - (l - entryData.extraLength) % 4096;
                        }
                        if (needAlign != 0) {

                            // The old length is kept because the source's original extra bytes
                            // must still be skipped.
                            int oldExLen = entryData.extraLength;
                            // set extra length to make aligned
                            entryData.extraLength = (int) needAlign;

                            // write fixed-size ZIP header
                            ZipHelper.copyRange(inRandomAccessFile, outRandomAccessFile, offset, 28, entryData.name);
                            // write the new extra length
                            LittleEndianIo littleEndian = zipHelper.archive.io;
                            // Bytes 28–29 of a ZIP local header hold the extra-field length. The
                            // first 28 bytes are copied as is, and the new little-endian value is
                            // written in place of these two bytes.
                            LittleEndianIo.putShort(littleEndian.buffer, entryData.extraLength);
                            outRandomAccessFile.write(littleEndian.buffer);

                            // write file name
                            offset += 28 + 2;
                            // The source offset now points past the 30-byte fixed header, at the
                            // file name.
                            ZipHelper.copyRange(inRandomAccessFile, outRandomAccessFile, offset, entryData.nameLength, entryData.name);

                            // write extra to align start of compressed data
                            outRandomAccessFile.write(new byte[entryData.extraLength]);
                            // Skipping the name and the old extra reaches the entry's data in the
                            // source, which is copied whole after the zero-filled padding.
                            offset += entryData.nameLength + oldExLen;
                            ZipHelper.copyRange(inRandomAccessFile, outRandomAccessFile, offset, entryData.getDataLength(), entryData.name);

                        } else {
                            // The data is already aligned, so the record is copied unchanged.
                            ZipHelper.copyRange(inRandomAccessFile, outRandomAccessFile, offset, entryData.getRecordLength(), entryData.name);
                        }
                    } else {
                        ZipHelper.copyRange(inRandomAccessFile, outRandomAccessFile, offset, entryData.getRecordLength(), entryData.name);
                    }

                    // getRecordLength uses the updated extraLength, so for a padded entry the next
                    // offset includes the new padding.
                    entryData.localHeaderOffset = fileOffset;
                    fileOffset += entryData.getRecordLength();
                }

                // Removing the entries here makes the directory written below, and its entry
                // count, cover only the kept entries.
                zipHelper.archive.directory.removeEntries(deleteEntrys);

                if (zipHelper.archive == null) {
                    throw new IOException(StringDecoder.decode(new byte[]{}, 178));
                }
                ByteArrayOutputStream byteArrayOutputStream = null;
                try {
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    // The current output position, after the last record, is where the central
                    // directory starts, and it is stored as the directory offset in the end
                    // record.
                    long offset = outRandomAccessFile.getFilePointer();
                    ZipDirectoryWriter.write(zipHelper.archive, byteArrayOutputStream);
                    // The size is read before the end record is appended to the same stream, so it
                    // counts only the central directory entries.
                    int writtenSize = byteArrayOutputStream.size();
                    // end of central directory record
                    zipHelper.archive.io.writeUInt32(byteArrayOutputStream, 101010256);
                    // Both disk numbers are zero, describing a single-disk archive.
                    zipHelper.archive.io.writeUInt16(byteArrayOutputStream, 0);
                    zipHelper.archive.io.writeUInt16(byteArrayOutputStream, 0);
                    // The count after removal is written twice, once for this disk and once as the
                    // total, each in a 16-bit field.
                    int totalNumberOfRecords = zipHelper.archive.directory.entries.size();
                    zipHelper.archive.io.writeUInt16(byteArrayOutputStream, totalNumberOfRecords);
                    zipHelper.archive.io.writeUInt16(byteArrayOutputStream, totalNumberOfRecords);
                    zipHelper.archive.io.writeUInt32(byteArrayOutputStream, writtenSize);
                    zipHelper.archive.io.writeUInt32(byteArrayOutputStream, (int) offset);
                    // The comment length is zero, so the archive ends right after this record.
                    zipHelper.archive.io.writeUInt16(byteArrayOutputStream, 0);

                    // The whole directory plus end record is written in one call, after the last
                    // copied record.
                    outRandomAccessFile.write(byteArrayOutputStream.toByteArray());
                } finally {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                }

                // The rewritten file replaces the original. A failed rename throws, which reaches
                // the cleanup below.
                if (!tempFile.renameTo(zipHelper.archive.file)) {
                    throw new ZipException(StringDecoder.decode(new byte[]{}, 187));
                }
            } catch (Throwable e) {
                // On any failure, both files are closed and the partial temporary file is removed
                // before the error is passed on.
                if (inRandomAccessFile != null) {
                    inRandomAccessFile.close();
                }
                if (outRandomAccessFile != null) {
                    outRandomAccessFile.close();
                }

                // 删除中间文件
                ZipHelper.deleteExisting(tempFile);
                // Rethrowing hands the error to the outer catch, which turns it into a false
                // result.
                throw e;
            }
            inRandomAccessFile.close();
            outRandomAccessFile.close();
            // After a successful rename the temporary path is normally gone, so this call just
            // returns.
            ZipHelper.deleteExisting(tempFile);
        } catch (Throwable e) {
            // Any throwable, including an error, is kept here for logging and reporting instead of
            // escaping.
            throwable = e;
        }

        if (throwable == null) {
            if (reportType != 0) {
                // A reportType of 1 or 2 selects a success event type. Any other non-zero value
                // still reports, with type 0.
                int type = 0;
                if (reportType == 1) {
                    type = EventReporter.EventType.REORDER_ZIP_YYB;
                } else if (reportType == 2) {
                    type = EventReporter.EventType.REORDER_ZIP_ONLINE;
                }
                sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 38));
                sb.append(includeDex);
                sb.append(Base64DecryptKt.decryptBase64(new byte[]{}, 97));
                sb.append(includeNativeSo);

                ZeusLogger.d(StringDecoder.decode(new byte[]{}, 218),
                        StringDecoder.decode(new byte[]{}, 114) + sb);
                // On success no throwable is passed, and the extra text holds only the two flag
                // values.
                reportResult(type, callerMethodName, loadCount, System.currentTimeMillis() - currentTime, null, sb.toString());
            }
            return true;
        }

        // The failure is logged with the path and both flags before it is reported.
        try {
            byte[] buf = new byte[]{48, 85, 34, 92, 123, 44, 80, -120, -36, -47, -113, 122, 109, 87, 84, -83, 74, -66, 121};
            String tag = StringDecoder.decode(buf, 237);
            sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{118, 78, 71, 87, 57, 89, 110, 70, 118, 110, 65, 106, 98, 122, 118, 68, 52, 115, 84, 68, 77, 74, 52, 109, 47, 118, 74, 75, 71, 111, 69, 117, 97, 57, 85, 61, 10}, 183));
            sb.append(apkPath);
            sb.append(Base64DecryptKt.decryptBase64(new byte[]{111, 78, 75, 57, 57, 74, 110, 102, 57, 119, 61, 61, 10}, 100));
            sb.append(includeNativeSo);
            sb.append(Base64DecryptKt.decryptBase64(new byte[]{103, 118, 67, 102, 119, 89, 97, 67, 10}, 241));
            sb.append(includeDex);
            ZeusLogger.errReport(tag, sb.toString(), throwable);
        } catch (Throwable throwable1) {
            // This branch runs only if logging itself threw. It still sends the failure report,
            // then rethrows the logging exception rather than returning false.
            if (reportType != 0) {
                int type = 0;
                if (reportType == 1) {
                    type = EventReporter.EventType.REORDER_ZIP_YYB_FAIL;
                } else if (reportType == 2) {
                    type = EventReporter.EventType.REORDER_ZIP_ONLINE_FAIL;
                }
                sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 4));
                sb.append(includeDex);
                String inlineFix = AppendDecryptKt.appendDecrypted(new byte[]{}, 251, sb, includeNativeSo);
                ZeusLogger.d(Base64DecryptKt.decryptBase64(new byte[]{}, 124),
                        StringDecoder.decode(new byte[]{}, 191) + inlineFix);
                reportResult(type, callerMethodName, loadCount, System.currentTimeMillis() - currentTime, throwable, inlineFix);
            }

            throw throwable1;
        }

        // The failure type follows the same 1 and 2 mapping, and the stored throwable is attached
        // to the report.
        if (reportType != 0) {
            int type = 0;
            if (reportType == 1) {
                type = EventReporter.EventType.REORDER_ZIP_YYB_FAIL;
            } else if (reportType == 2) {
                type = EventReporter.EventType.REORDER_ZIP_ONLINE_FAIL;
            }
            sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 15));
            sb.append(includeDex);
            String inlineFix = AppendDecryptKt.appendDecrypted(new byte[]{}, 77, sb, includeNativeSo);
            ZeusLogger.d(StringDecoder.decode(new byte[]{}, 15),
                    StringDecoder.decode(new byte[]{}, 231) + inlineFix);
            reportResult(type, callerMethodName, loadCount, System.currentTimeMillis() - currentTime, throwable, inlineFix);
        }
        // Reaching this line means the rewrite failed and the logging did not throw.
        return false;
    }

}
