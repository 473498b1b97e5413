package app.bitmap.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Reads XML configs that ship in the app's assets. */
public final class AssetConfigLoader {
    private AssetConfigLoader() {
    }

    /** The texts of the XML assets in the folder {@code dir} (the assets' root when it is empty). */
    public static List<String> loadAssetList(Context context, String dir) throws IOException {
        List<String> configs = new ArrayList<>();
        String[] names = context.getAssets().list(dir == null ? "" : dir);
        if (names == null) {
            return configs;
        }
        for (String name : names) {
            if (name.endsWith(".xml")) {
                configs.addAll(loadAssetXml(context, TextUtils.isEmpty(dir) ? name : dir + "/" + name));
            }
        }
        return configs;
    }

    /** The XML configs of the asset {@code name}: its text, or that of each file in it when it is a folder; none when there is no such asset. */
    public static List<String> loadAssetXml(Context context, String name) throws IOException {
        if (TextUtils.isEmpty(name)) {
            return Collections.emptyList();
        }
        String[] files = context.getAssets().list(name);
        List<String> configs = new ArrayList<>();
        if (files != null && files.length > 0) {
            for (String file : files) {
                configs.addAll(loadAssetXml(context, name + "/" + file));
            }
            return configs;
        }
        InputStream in;
        try {
            in = context.getAssets().open(name);
        } catch (IOException missing) {
            return Collections.emptyList();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            configs.add(out.toString("UTF-8"));
            return configs;
        } finally {
            in.close();
        }
    }
}
