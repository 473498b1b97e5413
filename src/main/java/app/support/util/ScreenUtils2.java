/*
 * Static helpers for screen size, display metrics, unit conversion and navigation bar detection on
 * Android. Most of them read a WindowManager's default display or the context's resource
 * DisplayMetrics. Navigation bar presence comes from a resource flag that a reflected property can
 * override. Bar height comes from the difference between the reflected real height and the usable
 * height, or from a dimension resource. Each method is independent and keeps no state.
 */
package app.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.m.codec.NativeStringDecoder;

import java.lang.reflect.Method;

import app.crypto.strings.Base64DecryptKt;

/**
 * 有关Screen屏幕的工具类
 */
public class ScreenUtils2 {

    private ScreenUtils2() {
        // Throwing here blocks instances, even ones made by reflection past the private
        // constructor.
        throw new UnsupportedOperationException(Base64DecryptKt.decryptBase64(new byte[]{}, 195));
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // The cast assumes the decoded service name returns a WindowManager. Any other object
        // throws ClassCastException.
        WindowManager wm = (WindowManager) context.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 114));
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics with the display area that the default Display reports.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 判断手机是否有虚拟导航栏
     *
     * @return true存在  false不存在
     */
    public static boolean hasNavigationBar(Context context) {
        // Stays false if neither the resource nor the reflected value says otherwise.
        boolean hasnav = false;

        Resources res = context.getResources();
        // 先读取资源中的配置
        int resourceId = res.getIdentifier(Base64DecryptKt.decryptBase64(new byte[]{}, 104), Base64DecryptKt.decryptBase64(new byte[]{}, 233), Base64DecryptKt.decryptBase64(new byte[]{}, 30));
        // getIdentifier returns 0 when the resource is not found, and only a found ID is read.
        if (resourceId > 0) {
            hasnav = res.getBoolean(resourceId);
        }

        // 再由反射取得的值覆盖结果
        try {
            Class e = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 113));
            Method m = e.getMethod(NativeStringDecoder.decodeString(new byte[]{}, 50), new Class[]{String.class});
            // The method is looked up by reflection and called with one String argument. The
            // receiver e is passed, though a static method ignores it.
            String navBarOverride = (String) m.invoke(e, new Object[]{Base64DecryptKt.decryptBase64(new byte[]{}, 10)});
            // Only these two values change the result. Any other value, a null, or an exception
            // leaves the resource value in place.
            if (NativeStringDecoder.decodeString(new byte[]{}, 69).equals(navBarOverride)) {
                hasnav = false;
            } else if (Base64DecryptKt.decryptBase64(new byte[]{}, 174).equals(navBarOverride)) {
                hasnav = true;
            }
        } catch (Exception ignored) {
        }
        return hasnav;


    }


    /**
     * 获取导航栏高度
     *
     * @param context
     * @return
     */
    public static int getNavigationBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 18));

        Display display = wm.getDefaultDisplay();

        // Stays 0 if the reflective call throws, since the catch only prints the stack trace.
        int navigationBarHeight = 0;

        // 反射取得的整体高度与可用高度之差
        try {
            Class c = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 70));
            Method method = c.getMethod(Base64DecryptKt.decryptBase64(new byte[]{}, 191), DisplayMetrics.class);

            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // The reflected method is called on this display and fills realDisplayMetrics.
            method.invoke(display, realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            // The result is the real height minus the usable height. For example, 2340 real and
            // 2190 usable give 150.
            navigationBarHeight = realHeight - wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return navigationBarHeight;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */

    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest integer. With 301 px
        // at density 3.0, 100.33 + 0.5 truncates to 100.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, final float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding. With 14 sp at scaledDensity 3.0, 42.5 truncates to 42.
        int px = (int) (spValue * fontScale + 0.5f);
        // Prints the input, the scale and the result to standard output on every call.
        System.out.println(NativeStringDecoder.decodeString(new byte[]{}, 111) + spValue + Base64DecryptKt.decryptBase64(new byte[]{}, 189) + fontScale + NativeStringDecoder.decodeString(new byte[]{}, 4) + px);

        return px;
    }


    /**
     * 获取当前屏幕的密度DPI
     */
    public static int getDensityDpi(Context context) {
        // Returns the resource metrics' DPI, not a value read from the WindowManager.
        return context.getResources().getDisplayMetrics().densityDpi;
    }


    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(NativeStringDecoder.decodeString(new byte[]{}, 141));
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    public static DisplayMetrics getDisplayMetrics2(Activity activity) {

        // Returns a new DisplayMetrics for the activity window's default display on each call.
        WindowManager wm = (WindowManager) activity.getSystemService(Base64DecryptKt.decryptBase64(new byte[]{}, 137));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        return dm;
    }


    /**
     * 没有菜单键和返回键时，从资源中获取导航栏高度，否则返回0
     *
     * @param context
     * @return
     */
    public static int getNavBarHeightFromResources(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // The resource height is used only when the device has neither a permanent menu key nor a
        // back key. Otherwise the method returns 0.
        if (!hasMenuKey && !hasBackKey) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(Base64DecryptKt.decryptBase64(new byte[]{}, 54), NativeStringDecoder.decodeString(new byte[]{}, 162), NativeStringDecoder.decodeString(new byte[]{}, 152));
            // If getIdentifier found nothing, resourceId is 0 and getDimensionPixelSize throws
            // Resources.NotFoundException.
            return resources.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // With 48 px at scaledDensity 3.0, 16 + 0.5 truncates to 16.
        int spValue = (int) (pxValue / fontScale + 0.5f);
        System.out.println(Base64DecryptKt.decryptBase64(new byte[]{}, 14) + pxValue + NativeStringDecoder.decodeString(new byte[]{}, 112) + fontScale + NativeStringDecoder.decodeString(new byte[]{}, 201) + spValue);
        return spValue;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // With 16 dp at density 2.75, 44 + 0.5 truncates to 44.
        return (int) (dpValue * scale + 0.5f);
    }

}
