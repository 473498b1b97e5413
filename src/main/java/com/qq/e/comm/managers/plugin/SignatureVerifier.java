/*
 * Checks a file, or a digest string already computed, against a base64 signature. It decrypts the
 * signature with a public key and compares the resulting text to the hex digest. The key is parsed
 * once in the constructor, and SingletonHolder provides one shared instance that is created
 * lazily. verifyFile hashes the file and passes the hex result to verifySignature. verifySignature
 * returns false rather than throwing on an empty digest, an unloaded key or a decryption failure.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.m.codec.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.format.TextBuilder;

/**
 * Verifies a file digest against a signature decrypted with the built-in public key.
 */

public class SignatureVerifier {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public PublicKey publicKey;
    /**
     * Set once in the constructor. It is true only when parsePublicKey returned without throwing.
     */
    public final boolean keyLoaded;

    /**
     * The holder class is initialised on first access to INSTANCE, so the key is parsed once,
     * lazily, under the JVM's class-initialisation locking.
     */
    public static final class SingletonHolder {
        public static final SignatureVerifier INSTANCE =
                new SignatureVerifier();
    }

    /**
     * Any Throwable from key parsing is swallowed. Callers learn of it only through keyLoaded, and
     * a false keyLoaded makes every verification return false.
     */
    public SignatureVerifier() {
        boolean result = false;
        try {
            this.publicKey =
                    parsePublicKey(StringDecoder.decode(new byte[]{}, 229));
            result = true;
        } catch (Throwable ignored) {
        }
        keyLoaded = result;
    }

    public boolean verifyFile(String sig, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        String digest = "";
        if (file.exists()) {
            FileInputStream in = null;
            try {
                final MessageDigest messagedigest = MessageDigest
                        .getInstance(StringDecoder.decode(new byte[]{}, 5));
                in = new FileInputStream(file);
                // The file is hashed in 16 KiB chunks, so its size does not affect memory use. Any
                // exception leaves digest empty, which makes verifySignature fail.
                final byte[] buffer = new byte[1024 * 16];

                int len;
                while ((len = in.read(buffer)) > 0) {
                    messagedigest.update(buffer, 0, len);
                }
                digest = HexUtils.toHex(messagedigest.digest());
            } catch (Exception ignore) {

            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        return verifySignature(sig, digest);
    }

    public boolean verifySignature(String sig, String digest) {
        if (TextUtils.isEmpty(digest)) {
            return false;
        }
        if (!keyLoaded) {
            return false;
        }
        String decryptedResult = null;
        if (publicKey != null) {
            // Flag 0 selects the default base64 decoding.
            final byte[] encryptedData = Base64.decode(sig, 0);
            try {
                final Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES, StringDecoder.decode(new byte[]{}, 237)));
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                final byte[] decryptedData = cipher.doFinal(encryptedData);
                // Leading and trailing whitespace is trimmed from the decrypted text before the
                // comparison.
                decryptedResult = new String(decryptedData, StringDecoder.decode(new byte[]{}, 193)).trim();
            } catch (Throwable t) {
                GDTLogger.d(Base64DecryptKt.decrypt(new byte[]{}, 230));
                decryptedResult = null;
            }
        }
        // A failed decryption leaves decryptedResult null, and equals then returns false. The
        // outcome, the digest and the decrypted text are then logged at debug level.
        boolean isVerifySuccess = digest.equals(decryptedResult);
        StringBuilder builder = new StringBuilder();
        TextBuilder.appendBoolean(new byte[]{}, 203, builder, isVerifySuccess);
        TextBuilder.appendString(new byte[]{}, 76, builder, digest);
        GDTLogger.d(builder.append(Base64DecryptKt.decrypt(new byte[]{}, 226))
                .append(decryptedResult).toString());
        return isVerifySuccess;
    }

    /**
     * Decodes the base64 key bytes into an X.509 key spec. The three caught exception types are
     * rethrown as plain Exceptions with decoded messages, while any other exception propagates
     * unchanged.
     */
    public final PublicKey parsePublicKey(String mPublicKey) throws Exception {
        try {
            byte[] keyBytes = Base64.decode(mPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(Base64DecryptKt.decrypt(new byte[]{}, 230));
            return keyFactory.generatePublic(new X509EncodedKeySpec((keyBytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 110));
        } catch (InvalidKeySpecException e) {
            throw new Exception(Base64DecryptKt.decrypt(new byte[]{}, 187));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 104));
        }
    }
}
