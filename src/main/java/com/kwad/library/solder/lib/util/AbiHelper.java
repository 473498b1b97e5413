/*
 * Chooses the native-library directory name for the running process from its bitness alone,
 * returning one of two fixed names. A lookup table with five entries is filled once when the class
 * loads.
 */
package com.kwad.library.solder.lib.util;

import com.m.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.strings.Base64DecryptKt;

/**
 * ABI识别工具类
 */
public final class AbiHelper {

    private static final Map<String, String> abiMappings = new HashMap<>();

    static {
        abiMappings.put(Base64DecryptKt.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 87));
        abiMappings.put(Base64DecryptKt.decode(new byte[]{}, 143), StringDecoder.decode(new byte[]{}, 191));
        abiMappings.put(Base64DecryptKt.decode(new byte[]{}, 68),     StringDecoder.decode(new byte[]{}, 217));
        abiMappings.put(StringDecoder.decode(new byte[]{}, 40),      Base64DecryptKt.decode(new byte[]{}, 189));
        abiMappings.put(StringDecoder.decode(new byte[]{}, 174),     StringDecoder.decode(new byte[]{}, 50));
    }


    private static String cachedAbi;
    private static String cachedLibDir;


    /**
     * 检测当前进程是否以64位运行。
     *
     * @return true如果当前进程为64位，否则false。
     */
    private static boolean is64Bit() {
        // Reports the bitness of this process, not of the device, so a 32-bit process on a 64-bit
        // device gets the 32-bit directory.
        return android.os.Process.is64Bit();
    }

    /**
     * 获取当前进程对应的ABI目录。
     *
     * @return 根据进程位数返回对应的ABI目录名。
     */
    public static String getAbiDirectory() {
        // Bitness cannot change while a process runs, so repeated calls return the same name.
        return is64Bit() ? Base64DecryptKt.decode(new byte[]{}, 26) : StringDecoder.decode(new byte[]{}, 1);
    }

}
