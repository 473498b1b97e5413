/*
 * Hands out java.util's basic Base64 decoder and encoder: standard alphabet, no line wrapping.
 */
package com.kwad.sdk.core.crypto;

import java.util.Base64;

public final class Base64Codec {
    public static Base64.Decoder getDecoder() {
        return Base64.getDecoder();
    }

    public static Base64.Encoder getEncoder() {
        return Base64.getEncoder();
    }
}
