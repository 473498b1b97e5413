package app.download.progress;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

public final class ApiConfig {
    public static final ApiConfig EMPTY = null;

    // Decodes encrypted strings when the class is loaded
    static {
        NativeStringDecoder.decode(new byte[]{}, 217);
        Base64DecryptKt.decrypt(new byte[]{}, 230);
    }
}
