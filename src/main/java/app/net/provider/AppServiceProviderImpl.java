/*
 * Provides an Identified service through DRouter whose id and name are decoded from embedded byte
 * arrays.
 */
package app.net.provider;

import app.databinding.impl.type.Identified;
import app.crypto.strings.Base64DecryptKt;
import com.didi.drouter.annotation.Service;
import com.m.codec.NativeStringDecoder;

/**
 * DRouter registers this class as the provider returned for lookups of the Identified interface.
 */
@Service(function = Identified.class)
public final class AppServiceProviderImpl implements Identified {
    // Decodes an encrypted string when the class is loaded
    static {
        NativeStringDecoder.decode(new byte[]{}, 239);
    }

    @Override
    public Object getId() {
        // Decoded again on every call; the result is not cached.
        return Base64DecryptKt.decrypt(new byte[]{}, 196);
    }

    @Override
    public String getName() {
        // Uses the native decoder rather than the Base64 one used by getId.
        return NativeStringDecoder.decode(new byte[]{}, 117);
    }
}
