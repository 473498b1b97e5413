/*
 * Builds the name from property values and decoded pieces, with the layout chosen by comparing one
 * property to a decoded marker. The alias is a property value, or a fallback property on a marker
 * match, with a decoded substring removed.
 */
package app.device.brand;

import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class ReplacingBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        String fallbackPrefix = StringDecoder.decode(new byte[]{}, 250);
        String prefix = Base64DecryptKt.decrypt(new byte[]{}, 151);
        String suffixKey = Base64DecryptKt.decrypt(new byte[]{}, 247);
        String pk2 = Base64DecryptKt.decrypt(new byte[]{}, 26);
        String value = DeviceInfoUtils.getSystemPropertyOrEmpty(pk2);
        StringBuilder builder;
        // On a match the name is the prefix, then a decoded separator, then the suffix property.
        // Otherwise the fallback prefix is followed by whatever TextBuilder.appendDecoded adds
        // from the fetched value.
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 45), value)) {
            builder = TextBuilder.newBuilder(prefix);
            builder.append(Base64DecryptKt.decrypt(new byte[]{}, 111));
            builder.append(DeviceInfoUtils.getSystemPropertyOrEmpty(suffixKey));
        } else {
            builder = TextBuilder.newBuilder(fallbackPrefix);
            TextBuilder.appendDecoded(new byte[]{-94}, 65, builder, value);
        }
        return builder.toString();
    }

    @Override
    public String getAlias() {
        String fallbackKey = StringDecoder.decode(new byte[]{}, 68);
        String pk = Base64DecryptKt.decrypt(new byte[]{}, 205);
        String value = DeviceInfoUtils.getSystemPropertyOrEmpty(pk);
        // on the marker value, read the fallback property instead
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 37), value)) {
            value = DeviceInfoUtils.getSystemPropertyOrEmpty(fallbackKey);
        }
        // String.replace removes every literal occurrence of the decoded text, not regex matches,
        // and an alias without that text comes back unchanged.
        return value.replace(StringDecoder.decode(new byte[]{}, 78), "");
    }
}
