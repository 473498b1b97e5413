/*
 * Holds the process-wide Application and whether that app is built debuggable, which Logger2 reads
 * to decide whether to log.
 */
package app.util;

import android.app.Application;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AppInfo {
    public static Application application;
    public static boolean debuggable;

    /**
     * A null argument is ignored. The debuggable flag is read and logged only on the first call.
     * Later calls replace the stored application but keep the first flag.
     */
    public static void init(Application application2) {
        if (application2 != null) {
            if (application == null) {
                try {
                    // ApplicationInfo.FLAG_DEBUGGABLE
                    debuggable = (application2.getApplicationInfo().flags & 2) != 0;
                } catch (Exception e) {
                }
                Log.d(NativeStringDecoder.decodeString(new byte[]{}, 174), Base64DecryptKt.decrypt(new byte[]{}, 209) + debuggable);
            }
            application = application2;
        }
    }
}
