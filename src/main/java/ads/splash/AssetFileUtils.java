/*
 * Holds two static helpers. One splits a long string across several info log lines; the other
 * copies an asset into the cache directory after dropping a fixed-size prefix. The copy returns
 * the cache file path, or an empty string when the file cannot be created, and prints errors
 * rather than throwing them.
 */
package ads.splash;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.bitmap.util.AppLog2;
import app.crypto.strings.Base64DecryptKt;
import app.util.text.builder.BuilderUtils;

/**
 * assets文件工具类
 */
public class AssetFileUtils {

    public static void writeLongText(String tag, String longStr) {
        // prefix introduces an offset: each chunk must leave room for it
        int chunkLength = 2001 - tag.length();
        int bytes = 0;

        // With a one-character tag, chunkLength is 2000. A 4500-character string logs chunks
        // numbered 0 and 2001; bytes then becomes 3, and the last 500 characters are logged with
        // 6003.
        while (longStr.length() > chunkLength) {
            String front = longStr.substring(0, chunkLength);
            longStr = longStr.substring(chunkLength);
            AppLog2.info(
                         BuilderUtils.newBuilder(tag).append(
                         Base64DecryptKt.decryptBase64(new byte[]{}, 167)
            ).append(
                    bytes * 2001
            ).toString(), front);
            bytes++;
        }
        bytes++;
        AppLog2.info(BuilderUtils.newBuilder(tag).append(bytes * 2001).toString(), longStr);
    }

    public static String copyAssetToCache(Context context, String assetName, String cachePath) {
        String result = "";
        try {
            File cacheFile = new File(context.getCacheDir().getAbsolutePath() + File.separator + cachePath);
            // Both branches return the same absolute path; an existing file is reused, not
            // recreated.
            if (!cacheFile.exists()) {
                // createNewFile does not create parent directories, so a cachePath with a missing
                // folder throws here and the empty string is returned.
                cacheFile.createNewFile();
                result = cacheFile.getAbsolutePath();
            } else {
                String assetPath = cacheFile.getAbsolutePath();
                result = assetPath;
            }
            // Opening the output truncates an existing cache file, and a failure inside this block
            // still returns the path, possibly of a partly written file.
            try {
                // skip the first 704 bytes of the asset, write the header, then copy the rest
                try (InputStream inputStream = context.getApplicationContext().getAssets().open(assetName);
                     FileOutputStream fos = new FileOutputStream(result)) {
                    byte[] bytes = new byte[2048];
                    byte[] header = {};
                    byte[] skipped = new byte[704];
                    int offset = 0, count;
                    // Loops because read may return fewer bytes than requested; an asset shorter
                    // than 704 bytes stops at -1, leaving nothing after the header.
                    while (offset < skipped.length && (count = inputStream.read(skipped, offset, skipped.length - offset)) != -1) {
                        offset += count;
                    }
                    fos.write(header);
                    int length;
                    while ((length = inputStream.read(bytes)) != -1) {
                        fos.write(bytes, 0, length);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
