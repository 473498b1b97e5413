package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    /** Makes the directory (and its parents) unless it is there. */
    public static void ensureDirectory(File dir) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot make " + dir);
        }
    }

    /** Leaves an empty file at that path, its directory made. */
    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            ensureDirectory(parent);
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot replace " + file);
        }
        if (!file.createNewFile()) {
            throw new IOException("cannot make " + file);
        }
    }

    /** The path of the folder of that name in the app's files folder, made where it is missing. */
    public static String getDirPath(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Refuses an empty value: an IOException naming what it is. */
    public static void validate(String value, String name) throws IOException {
        if (value == null || value.isEmpty()) {
            throw new IOException(name);
        }
    }
}
