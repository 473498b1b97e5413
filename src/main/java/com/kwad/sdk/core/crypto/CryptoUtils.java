/*
 * Byte-level helpers for AES encryption and decryption and for GZIP compression, all working on
 * whole arrays in memory. aesCrypt is the shared path for both AES directions and turns any
 * exception into an empty array instead of throwing. compress and decompress wrap arrays in byte
 * streams and copy through a 1024-byte buffer, and they let IOException propagate. RequestCipher
 * chains these helpers: compress then encrypt for outgoing data, decrypt then decompress for
 * incoming data.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.IoUtils;
import com.m.codec.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.strings.Base64DecryptKt;

public final class CryptoUtils {
    /**
     * Resolved once when the class loads; within this class it is used only to turn decryptAes's
     * string key into bytes.
     */
    public static final Charset UTF_8 = Charset.forName(NativeStringDecoder.decode(new byte[]{}, 1));

    /**
     * 解密
     *
     * @param key  密钥
     * @param data 待解密数据
     * @return 解密后数据
     */
    public static byte[] decryptAes(String key, byte[] data) {
        // The string key is encoded as UTF_8 here, whereas encryptAes takes raw key bytes. A round
        // trip works only if both paths end up with identical key bytes.
        return aesCrypt(key.getBytes(UTF_8), data, Cipher.DECRYPT_MODE);
    }

    /**
     * 加解密
     *
     * @param key  密钥
     * @param data 数据
     * @param mode 操作类型：解密/加密
     * @return 处理后的数据，失败时为空数组
     */
    private static byte[] aesCrypt(byte[] key, byte[] data, int mode) {
        try {
            // The key algorithm and the cipher transformation come from constants, and mode alone
            // decides the direction.
            SecretKeySpec secretKey = new SecretKeySpec(key, NativeStringDecoder.decode(new byte[]{}, 227));
            Cipher cipher = Cipher.getInstance(Base64DecryptKt.decrypt(new byte[]{}, 58));
            cipher.init(mode, secretKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure, such as a bad key length, bad padding or corrupt input, yields an empty
            // array. Callers can tell this apart only by the array's length, and passing that
            // empty array to decompress throws an IOException.
            return new byte[0];
        }
    }

    /**
     * 加密
     *
     * @param key  密钥
     * @param data 待加密数据
     * @return 加密后数据
     */
    public static byte[] encryptAes(byte[] key, byte[] data) {
        return aesCrypt(key, data, Cipher.ENCRYPT_MODE);
    }

    /**
     * 压缩流
     *
     * @param source 原始数据
     * @param target 待写入数据
     * @throws IOException IO异常
     */
    private static void compressStream(InputStream source, OutputStream target) throws IOException {
        GZIPOutputStream gzipStream = null;
        try {
            gzipStream = new GZIPOutputStream(target);
            byte[] bytes = new byte[1024];
            int n;
            // read returns -1 at end of input; otherwise exactly n bytes of the buffer are
            // written.
            while ((n = source.read(bytes, 0, bytes.length)) != -1) {
                gzipStream.write(bytes, 0, n);
            }

            // finish writes the GZIP trailer, and without it the output could not be decompressed.
            gzipStream.finish();
            gzipStream.flush();
        } finally {
            // Closing the GZIP stream also closes target. Both callers pass a
            // ByteArrayOutputStream, whose contents stay readable after close.
            IoUtils.closeQuietly(gzipStream);
        }
    }

    /**
     * 解压流
     *
     * @param source 原始数据
     * @param target 待写入数据
     * @throws IOException IO异常
     */
    private static void decompressStream(InputStream source, OutputStream target) throws IOException {
        GZIPInputStream gzipStream = null;
        try {
            // The constructor reads and checks the GZIP header right away, so input that is not
            // GZIP, including an empty array, fails here with an IOException.
            gzipStream = new GZIPInputStream(source);
            byte[] bytes = new byte[1024];
            int n;
            while ((n = gzipStream.read(bytes, 0, bytes.length)) != -1) {
                target.write(bytes, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(gzipStream);
        }
    }

    /**
     * 压缩
     *
     * @param data 原始数据
     * @return 压缩后的数据
     * @throws IOException IO异常
     */
    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayInputStream source = null;
        ByteArrayOutputStream target = null;
        try {
            source = new ByteArrayInputStream(data);
            target = new ByteArrayOutputStream();

            compressStream(source, target);

            // The bytes are copied out before the finally block closes the streams; the later
            // flush does not change them.
            byte[] bytes = target.toByteArray();
            target.flush();
            return bytes;
        } finally {
            IoUtils.closeQuietly(target);
            IoUtils.closeQuietly(source);
        }
    }

    /**
     * 解压
     *
     * @param data 需解压数据
     * @return 解压后数据
     * @throws IOException IO异常
     */
    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream source = null;
        ByteArrayOutputStream target = null;
        try {
            source = new ByteArrayInputStream(data);
            target = new ByteArrayOutputStream();

            decompressStream(source, target);

            // The result is the fully inflated data, read until the GZIP stream reports end of
            // input.
            byte[] decompressed = target.toByteArray();
            target.flush();
            return decompressed;
        } finally {
            IoUtils.closeQuietly(target);
            IoUtils.closeQuietly(source);
        }
    }
}
