/*
 * Looks up three channel strings in the app's metadata through DeviceUtils, and each lookup has a
 * fallback chain. The getter first tries a direct key name, then tries the same base name passed
 * through buildLookupKey, and the first two getters end with a built-in default. Key names are
 * derived again by decoder calls on every lookup. All members are static and no state is kept
 * between calls.
 */
package app.bitmap.util;

import android.content.Context;
import android.text.TextUtils;

import com.m.codec.StringDecoder;
import app.crypto.text.BuilderUtils;
import app.crypto.strings.Base64DecryptKt;

public class ConfigReader {

    public static final String keyPrimary = Base64DecryptKt.decryptBase64(new byte[]{}, 19);
    public static final String keyFallback = StringDecoder.decodeString(new byte[]{}, 248);
    public static final String keyTertiary = StringDecoder.decodeString(new byte[]{}, 158);

    /**
     * Joins StringConstants.KEY_PREFIX and baseKey through BuilderUtils.joinParts on a fresh
     * builder, which gives the second-chance metadata name that the channel getters use.
     */
    public static String buildLookupKey(String baseKey) {
        StringBuilder sb = new StringBuilder();
        return BuilderUtils.joinParts(sb, StringConstants.KEY_PREFIX, baseKey);
    }

    public static String getPrimaryChannel(Context context) {
        String keyName = Base64DecryptKt.decryptBase64(new byte[]{}, 252);
        String result = DeviceUtils.getMetaDataString(context, keyName);
        // TextUtils.isEmpty treats both null and "" as missing, so an absent entry and an empty
        // value both lead to the prefixed key.
        if (TextUtils.isEmpty(result)) {
            result = DeviceUtils.getMetaDataString(context,
                    buildLookupKey(Base64DecryptKt.decryptBase64(new byte[]{}, 56)));
        }
        // The decoded default applies only when both metadata lookups came back empty.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decodeString(new byte[]{}, 201);
        }
        return result;
    }

    public static String getSecondaryChannel(Context context) {
        String keyName = Base64DecryptKt.decryptBase64(new byte[]{}, 89);
        String result = DeviceUtils.getMetaDataString(context, keyName);
        if (TextUtils.isEmpty(result)) {
            result = DeviceUtils.getMetaDataString(context,
                    buildLookupKey(Base64DecryptKt.decryptBase64(new byte[]{}, 98)));
        }
        // Same final step as the primary getter, but this default comes from decryptBase64.
        if (TextUtils.isEmpty(result)) {
            result = Base64DecryptKt.decryptBase64(new byte[]{}, 93);
        }
        return result;
    }

    /**
     * Unlike the other two getters, this one has no default step, so it returns whatever the
     * prefixed lookup gave when the direct key is empty.
     */
    public static String getTertiaryChannel(Context context) {
        String keyName = StringDecoder.decodeString(new byte[]{}, 98);
        String result = DeviceUtils.getMetaDataString(context, keyName);
        if (TextUtils.isEmpty(result)) {
            result = DeviceUtils.getMetaDataString(context,
                    buildLookupKey(StringDecoder.decodeString(new byte[]{}, 168)));
        }
        return result;
    }
}
