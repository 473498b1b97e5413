/*
 * Default brand info: the name is Build.BRAND unchanged, and the alias is a property lookup keyed
 * by a decoded string.
 */
package app.device.brand;

import android.os.Build;

import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class BuildBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        return Build.BRAND;
    }

    @Override
    public String getAlias() {
        String pk = StringDecoder.decode(new byte[]{}, 221);
        return DeviceInfoUtils.getSystemPropertyOrEmpty(pk);
    }
}
