/*
 * Computes safe-area insets as Bounds (left, top, right, bottom) for displays with a notch. On
 * Android P and later, getSafeAreaInsets reads the DisplayCutout from the activity's root window
 * insets. On older versions it tries three probes in turn and returns the first non-null result: a
 * flag plus an OEM array, then a system feature plus a dimension resource, then a reflected method
 * plus the same dimension. The probes load classes and methods by names decoded at runtime and
 * swallow failures, returning false, zero or null, so a device lacking one API falls through to
 * the next probe.
 */
package app.bitmap.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import app.crypto.strings.Base64DecryptKt;
import app.geometry.Bounds;
import com.m.codec.StringDecoder;

import java.lang.reflect.Method;

public class WindowInsetsHelper {

    /**
     * Returns a top-only inset when the reflected probe reports a notch, else null. The height can
     * be 0 if the dimension resource is missing, and that still counts as a non-null result, which
     * ends the fallback chain.
     */
    public static Bounds getReflectedNotchInsets(Context context) {
        if (hasNotchByReflection(context)) {
            Bounds insets = new Bounds(0, getSystemDimensionSize(context), 0, 0);
            return insets;
        }
        return null;
    }

    /**
     * Invokes a decoded no-arg method with the Class object as receiver, which works for a static
     * method. A null or non-Boolean result throws inside the try, so it also ends as false.
     */
    public static boolean hasSpecialCutoutFlag(Context context) {
        boolean z = false;

        try {
            ClassLoader classLoader = context.getClassLoader();
            byte[] ProtoBuf = {};
            String decodeString = StringDecoder.decodeString(ProtoBuf, 215);

            Class clazz = classLoader.loadClass(decodeString);

            byte[] ProtoBuf1 = {};
            String methodName = StringDecoder.decodeString(ProtoBuf1, 199);
            Method method = clazz.getMethod(methodName);

            Boolean invoke = (Boolean) method.invoke(clazz);
            z = invoke.booleanValue();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // also swallows errors and falls back to the default
            return z;
        }
    }

    /**
     * getIdentifier returns 0 when the name, type and package match no resource. The guard
     * therefore keeps the height at 0 instead of calling getDimensionPixelSize with an invalid id.
     */
    public static int getSystemDimensionSize(Context context) {
        int height = 0;
        Resources res = context.getResources();
        byte[] ProtoBuf = {};
        String name = StringDecoder.decodeString(ProtoBuf, 174);
        byte[] ProtoBuf1 = {};
        String type = Base64DecryptKt.decryptBase64(ProtoBuf1, 46);
        byte[] ProtoBuf2 = {};
        String packageName = StringDecoder.decodeString(ProtoBuf2, 6);
        int dimenId = res.getIdentifier(name, type, packageName);
        if (dimenId > 0) {
            height = context.getResources().getDimensionPixelSize(dimenId);
        }
        return height;
    }

    public static boolean hasSystemCutoutFeature(Context context) {
        byte[] ProtoBuf = {};
        String feature = Base64DecryptKt.decryptBase64(ProtoBuf, 180);
        boolean hasFeature = context.getPackageManager().hasSystemFeature(feature);
        return hasFeature;
    }

    /**
     * Scans declared methods for one whose name equals a decoded name, ignoring case. It invokes
     * the first match with the Class as receiver and the int argument 32 and returns that Boolean;
     * no match or any exception gives false.
     */
    public static boolean hasNotchByReflection(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            byte[] ProtoBuf = {};
            String decryptBase64 = StringDecoder.decodeString(ProtoBuf, 98);
            Class clazz = classLoader.loadClass(decryptBase64);
            Method[] methods = clazz.getDeclaredMethods();
            if (methods == null) {
                return false;
            }
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                if (method != null) {
                    byte[] methodName = {};
                    String methodNameFallback = StringDecoder.decodeString(methodName, 165);
                    boolean nameMatches = method.getName().equalsIgnoreCase(methodNameFallback);
                    if (nameMatches) {
                        Boolean result = (Boolean) method.invoke(clazz, 32);
                        return result.booleanValue();
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Looks up a public method taking (String, int) and calls it with a decoded key and a default
     * of 0. A notch is reported only when the returned Integer is exactly 1; any other value or a
     * failure leaves false.
     */
    public static boolean hasNotchByIntLookup(Context context) {
        boolean hasNotch = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            byte[] ProtoBuf = {};
            String decryptBase64 = Base64DecryptKt.decryptBase64(ProtoBuf, 106);
            Class clazz = classLoader.loadClass(decryptBase64);
            byte[] ProtoBuf1 = {};
            String methodName = StringDecoder.decodeString(ProtoBuf1, 93);
            Class[] parameterTypes = new Class[2];
            parameterTypes[0] = String.class;
            parameterTypes[1] = Integer.TYPE;
            Method get = clazz.getMethod(methodName, parameterTypes);

            byte[] ProtoBuf2 = {};
            String key = Base64DecryptKt.decryptBase64(ProtoBuf2, 243);
            Integer result = (Integer) get.invoke(clazz, key, 0);
            if (result.intValue() == 1) {
                hasNotch = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // also swallows errors and falls back to the default
            return hasNotch;
        }
    }

    /**
     * Returns whatever int array the reflected method yields, or {0, 0} on failure. If the call
     * itself returns null, ret becomes null, which getFringeInsets checks for.
     */
    public static int[] getOemInsets(Context context) {
        int[] ret = {0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            byte[] ProtoBuf = {};
            String decodeString = StringDecoder.decodeString(ProtoBuf, 122);
            Class clazz = classLoader.loadClass(decodeString);
            byte[] ProtoBuf1 = {};
            String methodName = StringDecoder.decodeString(ProtoBuf1, 193);
            Method get = clazz.getMethod(methodName);
            ret = (int[]) get.invoke(clazz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // also swallows errors and falls back to the default
            return ret;
        }
    }

    public static Bounds getSafeAreaInsets(Activity activity) {
        Bounds safeAreaInsets;

        // On P and later the older probes are never tried. A null result here means no cutout, or
        // insets not yet available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            safeAreaInsets = getDisplayCutoutInsets(activity);
        } else {
            safeAreaInsets = getFringeInsets(activity);
            if (safeAreaInsets == null) {
                safeAreaInsets = getNavBarInsets(activity);
            }

            if (safeAreaInsets == null) {
                safeAreaInsets = getReflectedNotchInsets(activity);
            }
        }
        return safeAreaInsets;
    }

    /**
     * Uses index 1 of the OEM array as the top inset. For example, {1080, 80} gives Bounds(0, 80,
     * 0, 0), and a failed array lookup after a true flag gives a top of 0, not null.
     */
    public static Bounds getFringeInsets(Context context) {
        boolean hasSpecial = hasSpecialCutoutFlag(context);
        if (hasSpecial) {
            int[] oemInsets = getOemInsets(context);
            if (oemInsets != null && oemInsets.length >= 2) {
                int top = oemInsets[1];
                Bounds insets = new Bounds(0, top, 0, 0);
                return insets;
            }
        }
        return null;
    }

    /**
     * Pairs the feature check with the same dimension lookup that getReflectedNotchInsets uses, so
     * both of these paths report the same top height.
     */
    public static Bounds getNavBarInsets(Context context) {
        boolean hasFeature = hasSystemCutoutFeature(context);
        if (hasFeature) {
            int top = getSystemDimensionSize(context);
            Bounds insets = new Bounds(0, top, 0, 0);
            return insets;
        }
        return null;
    }

    /**
     * Checks the SDK level again so the method is usable when called directly on any version.
     * getRootWindowInsets is null before the decor view is attached, and getDisplayCutout is null
     * when the display has none; either case returns null.
     */
    public static Bounds getDisplayCutoutInsets(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        View view = decorView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = view.getRootWindowInsets();
            Bounds safeInsets = null;
            if (insets != null) {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    safeInsets = new Bounds(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
            }
            return safeInsets;
        }
        return null;
    }

}
