/*
 * Wipes this app's on-device storage. clearAll is the only public method and passes the internal
 * cache, the external cache, two package-named data directories, the files directory and any
 * caller-supplied paths to one recursive delete routine, in that order. Each clear helper only
 * resolves a directory and hands it to deleteRecursively. That routine walks the tree depth-first,
 * logs every entry and deletes children before their parent. The directory names for the two
 * package-based locations and all log text are produced at runtime by decoder calls rather than
 * held as literals.
 */
package app.bitmap.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import com.m.codec.StringDecoder;

import java.io.File;

public class CacheCleaner {

    private static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    /**
     * Builds a decoded prefix plus the package name, then passes that builder to
     * TextBuilder.buildDecoded. Its result is used as the full directory path, so the location is
     * specific to this app's package.
     */
    private static void clearExternalDataDir(Context context) {
        StringBuilder key = new StringBuilder();
        byte[] ProtoBuf = {};
        String prefix = Base64DecryptKt.decryptBase64(ProtoBuf, 141);
        key.append(prefix);
        String name = context.getPackageName();
        key.append(name);
        byte[] ProtoBuf1 = {};
        String dirName = TextBuilder.buildDecoded(ProtoBuf1, 188, key);
        File dir = new File(dirName);
        deleteRecursively(dir);
    }

    private static void clearCacheDir(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    private static void deleteFilesOnExit(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                byte[] ProtoBuf = {};
                String prefix = Base64DecryptKt.decryptBase64(ProtoBuf, 150);
                String msg = prefix + file.getPath();
                byte[] ProtoBuf1 = {};
                String tag = StringDecoder.decodeString(ProtoBuf1, 76);
                Log.i(tag, msg);
                try {
                    if (file.isDirectory()) {
                        deleteFilesOnExit(file);
                    } else {
                        file.deleteOnExit();
                    }
                } catch (Exception e) {
                    byte[] ProtoBuf2 = {};
                    String prefix2 = Base64DecryptKt.decryptBase64(ProtoBuf2, 32);
                    String exMsg = prefix2 + e.toString();
                    byte[] ProtoBuf3 = {};
                    String tag2 = StringDecoder.decodeString(ProtoBuf3, 190);
                    Log.i(tag2, exMsg);
                }
            }
            dir.delete();
        }
    }

    /**
     * Takes any path string; deleteRecursively ignores it unless it names an existing directory.
     */
    private static void clearDirPath(String path) {
        File dir = new File(path);
        deleteRecursively(dir);
    }

    /**
     * Same pattern as clearExternalDataDir, except the prefix comes from StringDecoder and the
     * builder call uses a different key.
     */
    private static void clearAppDataDir(Context context) {
        StringBuilder key = new StringBuilder();
        byte[] ProtoBuf = {};
        String prefix = StringDecoder.decodeString(ProtoBuf, 135);
        key.append(prefix);
        String name = context.getPackageName();
        key.append(name);
        byte[] ProtoBuf1 = {};
        String dirName = TextBuilder.buildDecoded(ProtoBuf1, 185, key);
        File dir = new File(dirName);
        deleteRecursively(dir);
    }

    /**
     * Touches the external cache only when the current storage state equals a decoded expected
     * state. getExternalCacheDir can still return null when shared storage is unavailable, and
     * deleteRecursively treats null as nothing to do.
     */
    private static void clearExternalCacheDir(Context context) {
        String state = Environment.getExternalStorageState();
        byte[] ProtoBuf = {};
        String expectedState = Base64DecryptKt.decryptBase64(ProtoBuf, 240);
        if (state.equals(expectedState)) {
            File dir = context.getExternalCacheDir();
            deleteRecursively(dir);
        }
    }

    private static void deleteDatabaseFile(Context context, String name) {
        context.deleteDatabase(name);
    }

    /**
     * Depth-first delete that ignores null, missing and non-directory arguments. For example, a
     * directory a holding b/c logs a/b, recurses, logs a/b/c, deletes c, deletes b, and only then
     * deletes a. The parent goes last because File.delete fails on a non-empty directory.
     */
    private static void deleteRecursively(File dir) {
        if (dir != null && dir.exists() && dir.isDirectory()) {
            for (File file : dir.listFiles()) {
                byte[] ProtoBuf = {};
                String prefix = StringDecoder.decodeString(ProtoBuf, 228);
                String msg = prefix + file.getPath();
                byte[] ProtoBuf1 = {};
                String tag = Base64DecryptKt.decryptBase64(ProtoBuf1, 90);
                Log.i(tag, msg);
                try {
                    if (file.isDirectory()) {
                        deleteRecursively(file);
                    } else {
                        // File.delete reports failure by returning false rather than throwing, so
                        // the outcome is logged instead of caught.
                        boolean result = file.delete();
                        byte[] ProtoBuf2 = {};
                        String tag1 = Base64DecryptKt.decryptBase64(ProtoBuf2, 28);
                        byte[] ProtoBuf3 = {};
                        String message = StringDecoder.decodeString(ProtoBuf3, 157);
                        Log.i(tag1, message + result);
                    }
                } catch (Exception e) {
                    // The catch wraps each child separately, so one failure, such as a
                    // SecurityException, is logged and the loop goes on to the remaining siblings.
                    byte[] ProtoBuf4 = {};
                    String exPrefix = Base64DecryptKt.decryptBase64(ProtoBuf4, 21);
                    String exMsg = exPrefix + e.toString();
                    byte[] ProtoBuf5 = {};
                    String tag2 = Base64DecryptKt.decryptBase64(ProtoBuf5, 175);
                    Log.i(tag2, exMsg);
                }
            }
            // The result is ignored, so a directory left non-empty by a failed child simply stays
            // in place.
            dir.delete();
        }
    }

    /**
     * Clears the cache directories first, then the package-named data directories, then the files
     * directory, then each extra path in the order given. Calling with no extra paths gives an
     * empty array, so the loop does nothing.
     */
    public static void clearAll(Context context, String... dirPaths) {
        clearCacheDir(context);
        clearExternalCacheDir(context);
        clearAppDataDir(context);
        clearExternalDataDir(context);
        clearFilesDir(context);
        for (String dirPath : dirPaths) {
            clearDirPath(dirPath);
        }
    }

}
