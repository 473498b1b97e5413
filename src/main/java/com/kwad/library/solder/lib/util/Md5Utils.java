package com.kwad.library.solder.lib.util;

import java.security.MessageDigest;

/** The MD5 of a text, in lower-case hex; null where it can't be made. */
public final class Md5Utils {
    public static String getMD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
