/*
 * Turns a long into an 8-byte Base64 string and back through a keyed 32-round block cipher.
 * encodeLong runs encryptBlock, writes the result big-endian and Base64-encodes it; decodeLong
 * reverses those steps and runs decryptBlock. Each round splits the block into four 16-bit words
 * and passes one of them through substitute, a keyed four-lookup network over SBoxTable.TABLE,
 * which substituteInverse undoes.
 */
package com.kwad.components.core.cipher;

import com.kwad.sdk.core.crypto.Base64Codec;
import com.m.codec.NativeStringDecoder;

import java.nio.ByteBuffer;

public final class BlockCipher {

    /**
     * Indexed modulo 10, so it needs at least ten entries; each entry xored with a byte must stay
     * inside TABLE.
     */
    private final int[] key;

    private BlockCipher(int[] key) {
        this.key = key;
    }

    public static BlockCipher create(int[] key) {
        return new BlockCipher(key);
    }

    public final long decodeLong(String value) {
        // 解吗 base64
        byte[] base64Key = Base64Codec.getDecoder().decode(value);
        // 解吗 block 加密
        if (base64Key == null || base64Key.length != 8) {
            throw new RuntimeException(NativeStringDecoder.decode(new byte[]{}, 238) + value);
        }
        long cipherKey = ByteBuffer.wrap(base64Key).getLong();
        return decryptBlock(cipherKey, key);
    }

    public final String encodeLong(long value) {
        long seq = encryptBlock(value, key);
        byte[] encoded = ByteBuffer.allocate(8).putLong(seq).array();
        return Base64Codec.getEncoder().encodeToString(encoded);
    }

    /**
     * With words w0..w3 taken from the top, maps them to (w3 ^ S(w0) ^ (i+1), S(w0), w1, w2);
     * mixInverseA inverts S on the second word and xors the first two words with i+1 to get w3
     * back.
     */
    private static long mixForwardA(int i, int[] keys, long block) {
        long high = block >>> 48;
        long low = (block & 0xffffL) ^ substitute(i, keys, high) ^ (i + 1);
        return substitute(i, keys, high) << 32 | low << 48 | (block >> 32 & 0xffffL) << 16 | block >> 16 & 0xffffL;
    }

    /**
     * Maps words (w0, w1, w2, w3) to (w3, S(w0), w0 ^ w1 ^ (i+1), w2).
     */
    private static long mixForwardB(int i, int[] keys, long block) {
        long high = block >>> 48;
        return ((i + 1) ^ (high ^ (block >> 32 & 0xffffL))) << 16
                | ((block & 0xffffL) << 48 | substitute(i, keys, high) << 32)
                | block >> 16 & 0xffffL;
    }

    private static long mixInverseA(int i, int[] keys, long block) {
        long word = block >> 32 & 0xffffL;
        return (i + 1) ^ ((block >>> 48) ^ word)
                | ((block & 0xffffL) << 16 | (substituteInverse(i, keys, word) << 48 | (block >> 16 & 0xffffL) << 32));
    }

    /**
     * Runs rounds 31 down to 0, using at each index the inverse of the mix that encryptBlock used
     * there, so the round grouping of both methods must match.
     */
    private static long decryptBlock(long block, int[] keys) {
        // 按照加密的反向处理，求解加密逆过程
        int i = 31;
        // 31-24
        for (; i > 23; i--) {
            block = mixInverseB(i, keys, block);
        }
        // 23-16
        for (; i > 15; i--) {
            block = mixInverseA(i, keys, block);
        }
        // 15-8
        for (; i > 7; i--) {
            block = mixInverseB(i, keys, block);
        }
        // 7-0
        for (; i >= 0; i--) {
            block = mixInverseA(i, keys, block);
        }
        return block;
    }

    private static long encryptBlock(long in, int[] keys) {
        long r = in;
        int i = 0;
        // 0-7
        for (; i < 8; i++) {
            r = mixForwardA(i, keys, r);
        }
        // 8-15
        for (; i < 16; i++) {
            r = mixForwardB(i, keys, r);
        }
        // 16-23
        for (; i < 24; i++) {
            r = mixForwardA(i, keys, r);
        }
        // 24-31
        for (; i < 32; i++) {
            r = mixForwardB(i, keys, r);
        }
        return r;
    }

    private static long mixInverseB(int i, int[] keys, long block) {
        long word = block >> 32 & 0xffffL;
        long f = substituteInverse(i, keys, word);
        return ((i + 1) ^ (substituteInverse(i, keys, word) ^ (block >> 16 & 0xffffL))) << 32
                | f << 48 | (block & 0xffffL) << 16 | block >>> 48;
    }

    /**
     * Round i takes four keys from index 4i modulo 10; for i = 2 that is keys 8, 9, 0 and 1. The
     * two bytes go through four table lookups on alternating sides, which substituteInverse
     * replays backward with the keys reversed.
     */
    private static long substitute(int i, int[] keys, long word) {
        int low = (int) (word & 0xffL);
        int offset = i * 4;
        int key0 = keys[offset % 10];
        int key1 = keys[(offset + 1) % 10];
        int key2 = keys[(offset + 2) % 10];
        int key3 = keys[(offset + 3) % 10];
        int[] table = SBoxTable.TABLE;
        int round1 = table[key0 ^ low] ^ (int) (word >>> 8);
        int round2 = low ^ table[round1 ^ key1];
        int round3 = round1 ^ table[round2 ^ key2];
        return (long) round3 << 8 | table[key3 ^ round3] ^ round2;
    }

    private static long substituteInverse(int i, int[] keys, long word) {
        int high = (int) (word >>> 8);
        int offset = i * 4;
        int key3 = keys[(offset + 3) % 10];
        int key2 = keys[(offset + 2) % 10];
        int key1 = keys[(offset + 1) % 10];
        int key0 = keys[offset % 10];
        int[] table = SBoxTable.TABLE;
        int round1 = table[key3 ^ high] ^ (int) (0xffL & word);
        int round2 = high ^ table[round1 ^ key2];
        int round3 = round1 ^ table[round2 ^ key1];
        return (long) (table[key0 ^ round3] ^ round2) << 8 | round3;
    }
}
