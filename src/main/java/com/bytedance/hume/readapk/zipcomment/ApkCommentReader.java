/*
 * Reads a comment stored at the end of an APK file. readComment checks that the last
 * signature.length bytes equal signature, reads the two-byte little-endian length just before them
 * with readLittleShort, and then reads that many bytes ending at the length field as a string. All
 * reads go through one RandomAccessFile, which the finally block closes.
 */
package com.bytedance.hume.readapk.zipcomment;

import com.m.codec.NativeStringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.text.codec.core.impl.StringCodec;

/**
 * 读取追加在 apk 文件末尾的注释：文件以 signature 结尾，其前为 2 字节小端长度，再往前为注释内容。
 */
public class ApkCommentReader {
    public static final byte[] signature = new byte[]{};

    /**
     * 读取 apk 末尾的注释
     *
     * @param apkFile apk文件
     * @return 注释内容；没有注释时返回空字符串，读取出错时返回 null
     */
    public static String readComment(File apkFile) {
        final String win = "";
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, StringCodec.decode(new byte[]{}, 26));
            long size = raf.length();
            // A file shorter than the trailer gives a negative offset here, which RandomAccessFile
            // rejects with an IOException, so the call ends in null.
            raf.seek(size - signature.length);
            byte[] buffer = new byte[signature.length];
            raf.readFully(buffer);
            if (matchesSignature(buffer)) {
                // Example: for size 1000 and a stored length of 10, the length field starts at 998
                // - signature.length and the comment starts 10 bytes before that.
                long commentFlagOffset = size - signature.length - Short.BYTES;
                raf.seek(commentFlagOffset);
                short commentLen = readLittleShort(raf);
                // commentLen is a signed short, so a zero, or a stored value with its high bit
                // set, is not positive and returns the empty string.
                if (commentLen > 0) {
                    long commentOffset = commentFlagOffset - commentLen;
                    raf.seek(commentOffset);
                    buffer = new byte[commentLen];
                    raf.readFully(buffer);
                    return new String(buffer, NativeStringDecoder.decode(new byte[]{}, 36));
                } else {
                    return win;
                }
            } else {
                return win;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Any failure is printed and leads to the null return below, after finally has closed
            // the file.
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * The first byte read is the low byte, so the bytes 0x0A 0x00 give 10.
     */
    private static short readLittleShort(DataInput raf) throws IOException {
        byte[] buffer = new byte[Short.BYTES];
        raf.readFully(buffer);
        return ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    /**
     * True only when input has the same length as signature and every byte matches at the same
     * position.
     */
    private static boolean matchesSignature(byte[] input) {
        if (input.length != signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (input[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
