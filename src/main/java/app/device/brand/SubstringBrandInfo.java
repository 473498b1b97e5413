/*
 * The name is a decoded constant. The alias is a property value, or a fallback property's value
 * when the first equals a decoded marker, with its first character dropped.
 */
package app.device.brand;

import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class SubstringBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 126);
    }

    @Override
    public String getAlias() {
        final String fallbackKey = Base64DecryptKt.decrypt(new byte[]{}, 161);

        String pk = StringDecoder.decode(new byte[]{}, 109);
        String value = DeviceInfoUtils.getSystemPropertyOrEmpty(pk);

        // on the marker value, read the fallback property instead
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 16), value)) {
            value = DeviceInfoUtils.getSystemPropertyOrEmpty(fallbackKey);
        }
        // drop the first character
        return TextUtils.isEmpty(value) ? value : value.substring(1);
    }
}
