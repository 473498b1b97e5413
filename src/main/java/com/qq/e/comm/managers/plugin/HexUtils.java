/*
 * Turns a byte array into text, two table entries per byte, using a 16-entry table of
 * single-character strings decoded once when the class loads.
 */
package com.qq.e.comm.managers.plugin;

import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class HexUtils {
    public static final String HEX_DIGITS[] = {StringDecoder.decode(new byte[]{-50}, 127), StringDecoder.decode(new byte[]{47}, 47),
            StringDecoder.decode(new byte[]{2}, 150), StringDecoder.decode(new byte[]{51}, 32), StringDecoder.decode(new byte[]{-76}, 180),
            StringDecoder.decode(new byte[]{67}, 99), Base64DecryptKt.decrypt(new byte[]{}, 123),
            StringDecoder.decode(new byte[]{25}, 199), StringDecoder.decode(new byte[]{-106}, 135), StringDecoder.decode(new byte[]{41}, 2),
            StringDecoder.decode(new byte[]{-53}, 77), StringDecoder.decode(new byte[]{84}, 3), StringDecoder.decode(new byte[]{-67}, 79),
            StringDecoder.decode(new byte[]{-90}, 33), StringDecoder.decode(new byte[]{-17}, 157),
            StringDecoder.decode(new byte[]{-26}, 252)};

    public static String toHex(byte[] buf) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < buf.length; i++) {
            // Java bytes are signed, so negative values are shifted into 0..255 before the split
            // into high and low halves. For byte -1, temp becomes 255 and gives indexes 15 and 15.
            // For 0x1A it gives indexes 1 and 10.
            int temp = buf[i];
            if (temp < 0)
                temp += 256;
            int d1 = temp / 16;
            int d2 = temp % 16;
            strBuf.append(HexUtils.HEX_DIGITS[d1] + HexUtils.HEX_DIGITS[d2]);
        }
        return strBuf.toString();
    }
}
