/*
 * Writes error log lines by combining a tag and a message into one string, with a fixed prefix and
 * separator plus a suffix, before passing it to the logging backend.
 */
package com.kwad.library.solder.lib;

import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import helpers.text.builder.util.TextBuilder;
import helpers.logging.core.base.output.console.Logger;

public final class SolderLogger {

    private static String formatMessage(String str, String str2) {
        StringBuilder sb2 = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 39));
        sb2.append(str);
        TextBuilder.appendDecoded(new byte[]{}, 145, sb2, str2);
        sb2.append(Base64DecryptKt.decryptBase64(new byte[]{}, 204));
        sb2.append(getSuffix());
        return sb2.toString();
    }

    private static String getSuffix() {
        // Returns an empty string, so nothing follows the last fixed piece of the message.
        return "";
    }

    public static void e(String str, String str2) {
        Logger.log(StringDecoder.decodeString(new byte[]{}, 128), formatMessage(str, str2));
    }

    public static void e(String str, Throwable th) {
        // Passes an empty message, so the line carries only the tag text, with the throwable
        // attached.
        Logger.error(StringDecoder.decodeString(new byte[]{}, 234), formatMessage(str, ""), th);
    }

    public static void e(String str, String str2, Throwable th) {
        Logger.error(StringDecoder.decodeString(new byte[]{}, 49), formatMessage(str, str2), th);
    }
}
