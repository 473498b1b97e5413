/*
 * Name and alias each come straight from a property lookup. Their keys are decoded separately, one
 * by StringDecoder and one by Base64DecryptKt, and neither result is processed further.
 */
package app.device.brand;

import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class FixedBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        String sn = StringDecoder.decode(new byte[]{}, 112);
        return DeviceInfoUtils.getSystemPropertyOrEmpty(sn);
    }

    @Override
    public String getAlias() {
        String sn = Base64DecryptKt.decrypt(new byte[]{}, 100);
        return DeviceInfoUtils.getSystemPropertyOrEmpty(sn);
    }
}
