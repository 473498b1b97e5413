package com.kwad.sdk.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /** Deletes the file, or the folder with all it holds. */
    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void delete(String path) {
        delete(new File(path));
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** Whether a readable, non-empty file stands at that path. */
    public static boolean isFileAvailable(String path) {
        File file = path != null ? new File(path) : null;
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copy(in, to);
        }
    }

    /** Copies the app's asset of that name to the file. */
    public static void copyAsset(Context context, String assetName, File to) throws IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            copy(in, to);
        }
    }

    private static void copy(InputStream in, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Refuses an empty value: an IOException naming what it is. */
    public static void validate(String value, String name) throws IOException {
        if (value == null || value.isEmpty()) {
            throw new IOException(name);
        }
    }
}
