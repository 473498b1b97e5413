/*
 * Picks one of six BrandInfo subclasses from the device's Build.BRAND, each supplying its own name
 * and alias for the device. create() lower-cases the brand, compares it in turn against decoded
 * constants and builds the first matching subclass. Callers then read getName() and getAlias()
 * from that object.
 */
package app.device.brand;

import android.os.Build;
import android.text.TextUtils;

import app.crypto.strings.Base64DecryptKt;
import com.m.codec.StringDecoder;

public abstract class BrandInfo {

    /**
     * Holds the concrete subclass name, such as BuildBrandInfo, because getClass() resolves the
     * runtime type rather than BrandInfo.
     */
    private final String simpleName = getClass().getSimpleName();

    public abstract String getName();

    public abstract String getAlias();

    // picks the implementation from the lower-cased device brand
    public static BrandInfo create() {
        BrandInfo brandInfo;
        // The brand is lower-cased before the checks, so a device brand in any letter case matches
        // a constant if the decoded constant is itself lower case.
        String brand = Build.BRAND.toLowerCase();
        if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 74))) {
            brandInfo = new VersionBrandInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 169))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 50))) {
            brandInfo = new ReplacingBrandInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 91))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 147))) {
            brandInfo = new PlainBrandInfo();
        } else if (TextUtils.equals(brand, Base64DecryptKt.decrypt(new byte[]{}, 190))
                || TextUtils.equals(brand, Base64DecryptKt.decrypt(new byte[]{}, 55))
                || TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 195))) {
            brandInfo = new SubstringBrandInfo();
        } else if (TextUtils.equals(brand, StringDecoder.decode(new byte[]{}, 210))) {
            brandInfo = new FixedBrandInfo();
        } else {
            // Any brand that matches none of the branches above falls through to BuildBrandInfo.
            brandInfo = new BuildBrandInfo();
        }
        return brandInfo;
    }
}
