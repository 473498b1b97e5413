/*
 * The alias is a version property with a prefix removed, where the prefix is another property plus
 * decoded text. The name is chosen by parsing the alias's leading number.
 */
package app.device.brand;

import app.crypto.strings.Base64DecryptKt;
import app.crypto.text.TextBuilder;
import app.bitmap.util.DeviceInfoUtils;
import com.m.codec.StringDecoder;

public class VersionBrandInfo extends BrandInfo {

    @Override
    public String getName() {
        int major;
        try {
            // An empty alias splits to a first piece that is an empty string, so parseInt throws.
            // Any such failure returns the decoded default name.
            major = Integer.parseInt(getAlias().split(Base64DecryptKt.decrypt(new byte[]{}, 111))[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[]{}, 27);
        }
        // A major version of 6 or more picks the first name, and 5 or below picks the second.
        return major > 5 ? StringDecoder.decode(new byte[]{}, 173) : StringDecoder.decode(new byte[]{}, 178);
    }

    @Override
    public String getAlias() {
        String prefixKey = Base64DecryptKt.decrypt(new byte[]{}, 248);
        String prefix = DeviceInfoUtils.getSystemPropertyOrEmpty(prefixKey);

        String versionCode = DeviceInfoUtils.getSystemPropertyOrEmpty(StringDecoder.decode(new byte[]{}, 172));
        return versionCode.replace(TextBuilder.newBuilder(prefix)
                .append(Base64DecryptKt.decrypt(new byte[]{}, 172)).toString(), "");
    }
}
