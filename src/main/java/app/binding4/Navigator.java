/*
 * Declares a contract for opening a path with a Context, together with two action strings. A
 * nested provider singleton, also exposed as PROVIDER, creates the FileOpener implementation. All
 * constants are set when the interface and provider are initialized.
 */
package app.binding4;

import android.content.Context;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import kotlin.jvm.JvmStatic;

public interface Navigator {

    final class NavigatorProvider {

        public static final NavigatorProvider INSTANCE = new NavigatorProvider();

        public static final String DEFAULT_ACTION = NativeStringDecoder.decodeString(new byte[]{}, 78);

        private NavigatorProvider() {
        }

        @JvmStatic
        public final Navigator create() {
            // Returns a new FileOpener on every call; no instance is cached.
            return new FileOpener();
        }
    }

    String LAUNCH_ACTION = Base64DecryptKt.decryptBase64(new byte[]{}, 197);


    NavigatorProvider PROVIDER = NavigatorProvider.INSTANCE;

    void open(Context context, String path);
}
