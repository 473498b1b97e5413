/*
 * Screen measurement helpers that read the application or given context's display metrics and
 * resources. Height adds a status bar size found through a resource lookup, width and pixel values
 * are divided by display density with a fallback of 1 when density is not positive, and one helper
 * reflectively queries a boolean.
 */
package ads.splash;

import android.content.Context;
import android.content.res.Resources;

import com.ads.headline.LogTags;
import com.m.codec.NativeStringDecoder;
import app.crypto.strings.Base64DecryptKt;
import app.bitmap.util.AppLog2;

public class DisplayUtils {
    public static int getScreenHeight(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Adds the status bar height to the display height before truncating, e.g. 2340 px plus
        // 63.0 gives 2403.
        return (int) (((float) applicationContext.getResources().getDisplayMetrics().heightPixels) + getStatusBarHeight(context));
    }

    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        int identifier = resources.getIdentifier(Base64DecryptKt.decryptBase64(new byte[]{}, 235), NativeStringDecoder.decodeString(new byte[]{}, 40), Base64DecryptKt.decryptBase64(new byte[]{}, 130));
        // An identifier of zero means the resource lookup found nothing, so the height falls back
        // to 0.
        if (identifier > 0) {
            return (float) resources.getDimensionPixelSize(identifier);
        }
        return 0.0f;
    }

    // Reflectively invokes a static boolean method with the argument 32; any failure yields false.
    public static boolean hasSystemFlag(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(NativeStringDecoder.decodeString(new byte[]{}, 50));
            return ((Boolean) loadClass.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 81), new Class[]{Integer.TYPE}).invoke(loadClass, new Object[]{32})).booleanValue();
        } catch (Throwable unused) {
            return false;
        }
    }

    public static float getScreenWidthDp(Context context) {
        float f = context.getResources().getDisplayMetrics().density;
        float f2 = (float) context.getResources().getDisplayMetrics().widthPixels;
        AppLog2.info(LogTags.TAG, Base64DecryptKt.decryptBase64(new byte[]{}, 80) + f + Base64DecryptKt.decryptBase64(new byte[]{}, 251) + f2);
        // Guards the division below so a zero or negative density cannot produce infinity or a
        // sign flip.
        if (f <= 0.0f) {
            f = 1.0f;
        }
        // For example 1080 px at density 3.0 gives 360 plus 0.5, returned as 360.5 since the
        // result stays a float.
        return (f2 / f) + 0.5f;
    }

    public static int pxToDp(Context context, float f) {
        float f2 = context.getResources().getDisplayMetrics().density;
        if (f2 <= 0.0f) {
            f2 = 1.0f;
        }
        // The cast after adding 0.5 rounds a positive result to the nearest integer, e.g. 100 px
        // at density 3.0 gives 33.83 and returns 34.
        return (int) (0.5f + (f / f2));
    }
}
