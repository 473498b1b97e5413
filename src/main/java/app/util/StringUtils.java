/*
 * Small string checks: a test against one regular expression and a null-or-empty test.
 */
package app.util;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.crypto.strings.Base64DecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class StringUtils {
    /**
     * True only for a non-null string that does not match the pattern; null gives false.
     */
    public static boolean isNotMatching(String str) {
        return (str == null || str.matches(Base64DecryptKt.decrypt(new byte[]{}, 76))) ? false : true;
    }

    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
