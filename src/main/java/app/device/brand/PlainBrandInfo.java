/*
 * The name is a decoded constant. The alias is one property's value, or a second property's value
 * when the first equals a decoded marker.
 */
package app.device.brand;

import android.text.TextUtils;

import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class PlainBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 169);
    }

    @Override
    public String getAlias() {
        final String fallbackKey = StringDecoder.decode(new byte[]{}, 249);

        String pk = StringDecoder.decode(new byte[]{}, 240);
        String value = DeviceInfoUtils.getSystemPropertyOrEmpty(pk);
        // The fallback lookup's result is returned as it is, without a second marker check.
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 69), value) ? DeviceInfoUtils.getSystemPropertyOrEmpty(fallbackKey) : value;
    }
}
