/*
 * Checks that the plugin file at the given path exists and throws LoadError 4001 if it does not,
 * giving subclasses a guard to run before their own loading.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import com.kwad.library.solder.lib.ext.PluginError;
import com.m.codec.NativeStringDecoder;

import java.io.File;

import app.crypto.strings.Base64DecryptKt;

public class PluginFileLoader extends com.kwad.library.solder.lib.request.Plugin2 {
    public PluginFileLoader(String str) {
        super(str);
    }

    private static void checkFile(File file) throws PluginError.LoadError {
        if (!file.exists()) {
            throw new PluginError.LoadError(NativeStringDecoder.decodeString(new byte[]{}, 174), 4001);
        }
        if (!file.getAbsolutePath().trim().startsWith(Base64DecryptKt.decryptBase64(new byte[]{}, 200))) {
            StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 238));
            sb.append(file.getAbsolutePath());
        }
    }

    /**
     * Subclasses call this first, so a missing file stops their load before any directory is
     * created or any file is extracted.
     */
    @Override
    public void load(Context context, String str) throws PluginError.LoadError {
        StringBuilder sb = new StringBuilder(Base64DecryptKt.decryptBase64(new byte[]{}, 73));
        sb.append(str);
        File file = new File(str);
        checkFile(file);
    }
}
