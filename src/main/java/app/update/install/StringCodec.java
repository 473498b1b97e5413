package app.update.install;

import android.util.Base64;

/** One layer of the config file's encoding: Base64. */
public class StringCodec {

    public static byte[] transform(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
