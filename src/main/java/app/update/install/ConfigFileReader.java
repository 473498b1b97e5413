/*
 * Resolves a path to a file and returns its contents as UTF-8 text, with an empty string for each
 * case where no file can be read.
 */
package app.update.install;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a downloaded config file whole; "" when there is none. */
public class ConfigFileReader {

    public static String readConfig(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        if (!file.isAbsolute()) {
            // A relative path such as "conf/a.json" is looked up under the app's private files
            // directory.
            file = new File(context.getFilesDir(), path);
        }
        if (!file.isFile()) {
            // A path that does not exist and a path to a directory both end here.
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
