/*
 * Exposes static encoding and decoding of long ids through one shared BlockCipher, and strips a
 * fixed string from encoded text that ends in a given suffix.
 */
package com.kwad.components.core.cipher;

import app.crypto.strings.Base64DecryptKt;

public final class LongIdCodec {
    private static BlockCipher getCipher() {
        return CipherHolder.getInstance();
    }

    public static long decodeLong(String clientKey) {
        return getCipher().decodeLong(clientKey);
    }

    public static String encodeLong(long id) {
        String result = getCipher().encodeLong(id);
        if (result.endsWith(Base64DecryptKt.decrypt(new byte[]{}, 28))) {
            // replace removes every occurrence of the string, not only the trailing one.
            result = result.replace(Base64DecryptKt.decrypt(new byte[]{}, 126), "");
        }
        return result;
    }

    public static final class CipherHolder {
        /**
         * Built once, when CipherHolder is first initialized.
         */
        private static final BlockCipher cipher = BlockCipher.create(new int[]{});

        public static BlockCipher getInstance() {
            return cipher;
        }
    }
}
