package app.wallpaper.keepalive;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.crypto.strings.Base64DecryptKt;

import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Method;

/**
 * Screen-related utility class.
 */
public class ScreenUtils2 {

    private ScreenUtils2() {
        throw new UnsupportedOperationException(Base64DecryptKt.decrypt(new byte[]{}, 242));
    }

    /**
     * Obtain screen width.
     *
     * @param context context
     * @return screen width
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 3));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Reads a boolean resource and lets a string value obtained by reflection override it.
     *
     * @param activity context
     * @return the resolved value
     */
    public static boolean resolveBooleanSetting(Context activity) {
        Resources resources = activity.getResources();
        boolean result = false;
        int id = resources.getIdentifier(NativeStringDecoder.decode(new byte[]{}, 199),
            NativeStringDecoder.decode(new byte[]{}, 119),
            NativeStringDecoder.decode(new byte[]{}, 49));
        if (id > 0) {
            result = resources.getBoolean(id);
        }
        try {
            @SuppressWarnings("rawtypes")
            Class propertyClass = Class.forName(NativeStringDecoder.decode(new byte[]{}, 18));
            Method m = propertyClass.getMethod(Base64DecryptKt.decrypt(new byte[]{}, 21), String.class);
            String overrideValue = (String) m.invoke(propertyClass,
                NativeStringDecoder.decode(new byte[]{}, 60));
            if (NativeStringDecoder.decode(new byte[]{}, 2).equals(overrideValue)) {
                result = false;
            } else if (Base64DecryptKt.decrypt(new byte[]{}, 177).equals(overrideValue)) {
                result = true;
            }
        } catch (Exception exception) {

        }
        return result;
    }

    /**
     * Returns the difference between the height of metrics filled in by reflection
     * and the default display height, or 0 when the lookup fails.
     *
     * @param context context
     * @return the height difference
     */
    public static int getExtraDisplayHeight(Context context) {
        int extraHeight = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 42));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName(NativeStringDecoder.decode(new byte[]{}, 151));
            Method method = c.getMethod(Base64DecryptKt.decrypt(new byte[]{}, 59), DisplayMetrics.class);
            method.invoke(display, dm);
            extraHeight = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extraHeight;
    }

    /**
     * Convert pixel to dp.
     *
     * @param context  context
     * @param pxValue  px value
     * @return dp value
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Convert sp to px.
     *
     * @param context  context
     * @param spValue  sp value
     * @return px value
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (spValue * fontScale + 0.5f);
        System.out.println(NativeStringDecoder.decode(new byte[]{}, 124) + spValue
            + NativeStringDecoder.decode(new byte[]{}, 137)
            + fontScale + Base64DecryptKt.decrypt(new byte[]{}, 20) + px);
        return px;
    }

    /**
     * Get screen density.
     * @param context context
     * @return screen density
     */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Obtain screen height.
     *
     * @param context context
     * @return screen height
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(NativeStringDecoder.decode(new byte[]{}, 206));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Obtain display metrics.
     *
     * @param activity activity
     * @return display metrics
     */
    public static DisplayMetrics getDisplayMetrics3(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Base64DecryptKt.decrypt(new byte[]{}, 91));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Returns a dimension resource in pixels on devices without a permanent menu key
     * and without a back key, otherwise 0.
     *
     * @param context context
     * @return dimension in pixels
     */
    public static int getDimensionWithoutHardwareKeys(Context context) {
        int size = 0;
        boolean menuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean backKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!menuKey && !backKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(Base64DecryptKt.decrypt(new byte[]{}, 113),
                NativeStringDecoder.decode(new byte[]{}, 46),
                Base64DecryptKt.decrypt(new byte[]{}, 53));
            size = resources.getDimensionPixelSize(resourceId);
        }
        return size;
    }

    /**
     * Convert pixel to sp.
     *
     * @param context  context
     * @param pxValue  px value
     * @return sp value
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        int px = (int) (pxValue / fontScale + 0.5f);
        System.out.println(NativeStringDecoder.decode(new byte[]{}, 252) + pxValue
            + NativeStringDecoder.decode(new byte[]{}, 220) + fontScale
            + NativeStringDecoder.decode(new byte[]{}, 217) + px);
        return px;
    }

    /**
     * Convert dp to pixel.
     * @param context  context
     * @param dpValue  dp value
     * @return pixel value
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
