package com.kwad.sdk.core.local;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves a file that a page hands over (an image) in the app's pictures folder. */
public final class LocalFileWriter {
    /**
     * Writes the bytes of the given MIME type under the name, with the type's extension. Only
     * images are saved.
     */
    public static LocalWriteResult write(Context context, String mimeType, byte[] bytes, String name) {
        if (bytes == null || bytes.length == 0 || TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image/")) {
            return LocalWriteResult.UNSUPPORTED;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return LocalWriteResult.FAIL;
        }
        String baseName = name == null ? null : new File(name).getName();
        if (baseName != null && (baseName.equals(".") || baseName.equals(".."))) {
            return LocalWriteResult.FAIL;
        }
        File file = new File(dir, extension == null ? baseName : baseName + "." + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (IOException e) {
            return LocalWriteResult.FAIL;
        }
    }
}
