/*
 * Writes one entry into the inherited flag map for each key from getTargetKeys(). The value is one
 * of two fixed decoded strings, chosen by whether the subclass's getKeys() list contains that key.
 */
package app.ads.config3;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.NativeStringDecoder;

import java.util.List;

public abstract class DefaultFlagFiller extends ActionLogger {
    public abstract List<String> getKeys();

    @Override
    public void fillDefaults() {
        List<String> usedKeys = getKeys();
        List<String> list = getTargetKeys();
        for (String key : list) {
            // The contains check is a linear scan of usedKeys for each target key, and duplicate
            // target keys simply overwrite the same map entry.
            String value = usedKeys.contains(key) ? Base64DecryptKt.decryptBase64(new byte[]{}, 138) : NativeStringDecoder.decodeString(new byte[]{43}, 53);
            getFlagMap().put(key, value);
        }
    }
}
