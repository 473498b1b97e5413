/*
 * Builds and caches an android Resources object for a plugin APK by filling a reflectively created
 * AssetManager with the plugin path, the host package path, paths read from the host
 * ApplicationInfo and qualifying shared library files. getResources is the entry point: it checks
 * the per-path cache under a lock and otherwise calls createResources, which fills the
 * AssetManager and hands it to selectResources. selectResources compares the runtime class name of
 * the host Resources against several strings and delegates to one of the nested variant loaders.
 * Each variant loader tries to build its own class reflectively and, on failure, falls back to
 * ResourcesFallback and then to a plain Resources constructor.
 */
package com.kwad.library.plugin.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.library.solder.lib.SolderLogger;
import com.kwad.sdk.utils.ReflectUtils;
import com.m.codec.zXgq;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import oOOOo00O.O000OO0O.oooO0O0o.oooO0O0o.oooO0O0o;

public final class ResourcesLoader {
    /**
     * Maps a plugin APK path to the Resources built for it; every read and write happens inside
     * cacheLock, so the plain HashMap is never touched concurrently through this class.
     */
    private static Map<String, Resources> resourcesCache = new HashMap<>();
    /**
     * Dedicated monitor so that creating and inserting an entry is atomic with the cache lookup
     * that precedes it.
     */
    private static final Object cacheLock = new Object();

    /**
     * Picks how to build the plugin Resources from the class name of the host Resources; metrics
     * and config are used only by the final plain constructor, since each variant loader reads
     * them from the host Resources instead.
     */
    private static Resources selectResources(Context context, AssetManager assets, DisplayMetrics metrics, Configuration config) {
        Resources stockResources = context.getResources();

        // Order matters: the variant checks each compare against one exact name, while
        // needsFallbackResources matches every class name but one, so it must come after them or
        // it would take over their cases.
        if (isFirstVariantResources(stockResources)) {
            return FirstVariantResourcesLoader.obtainFirstVariantResources(stockResources, assets);
        } else if (isSecondVariantResources(stockResources)) {
            return SecondVariantResourcesLoader.obtainSecondVariantResources(stockResources, assets);
        } else if (isThirdVariantResources(stockResources)) {
            return ThirdVariantResourcesLoader.obtainThirdVariantResources(stockResources, assets);
        } else if (isFourthVariantResources(stockResources)) {
            return FourthVariantResourcesLoader.obtainFourthVariantResources(context, stockResources, assets);
        } else if (isFifthVariantResources(stockResources)) {
            return FifthVariantResourcesLoader.obtainFifthVariantResources(stockResources, assets);
        } else if (needsFallbackResources(stockResources)) {
            return ResourcesFallback.obtainFallbackResources(stockResources, assets);
        } else {
            // Only reached when the host class name equals the string tested in
            // needsFallbackResources, so a plain Resources is built from the given metrics and
            // config.
            return new Resources(assets, metrics, config);
        }
    }

    /**
     * Returns one Resources per plugin path; after the first successful call, later calls for the
     * same path return the cached object and ignore the context and base Resources they pass.
     */
    @NonNull
    public static Resources getResources(Context context, Resources baseResources, String pluginApkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The whole check-create-insert sequence holds the lock, so two threads asking for the
        // same path never both build a Resources, at the cost of serializing unrelated paths.
        synchronized (cacheLock) {
            Resources resourcesCached = resourcesCache.get(pluginApkPath);
            // A missing entry triggers creation; any reflective exception from createResources
            // propagates out of the lock and nothing is cached, so the next call retries from
            // scratch.
            if (resourcesCached == null) {
                Resources resourcesNew = createResources(context, baseResources, pluginApkPath);
                if (resourcesNew == null) {
                    // Guards against a null result so the NonNull contract holds; the message ends
                    // with the plugin path to identify which APK failed.
                    throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 9) + pluginApkPath);
                }
                resourcesCached = resourcesNew;
                // Cached only after a non-null result, so the map never holds null values.
                resourcesCache.put(pluginApkPath, resourcesCached);
            }
            return resourcesCached;
        }
    }

    /**
     * 向AssetManager添加路径，第一种方式出错时改用第二种方式
     *
     * @param assets       AssetManager类型的对象
     * @param assetsPath   资源所在路径
     * @throws InvocationTargetException 调用指定方法有关, 异常代表该方法内部抛出异常
     * @throws IllegalAccessException    调用指定方法有关, 异常代表访问方法的时出错
     * @throws NoSuchMethodException     调用指定方法有关, 异常代表通过反射获取对应的Method对象时出错
     */
    private static void addAssetPathQuietly(AssetManager assets, String assetsPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Tries a first method name on the AssetManager and, on any Throwable, a second one; if
        // the second also fails its exception escapes to the caller, so the method is quiet only
        // about the first attempt.
        try {
            ReflectUtils.invokeMethod(assets, zXgq.oooO0O0o(new byte[]{}, 192), assetsPath);
        } catch (Throwable th1) {
            ReflectUtils.invokeMethod(assets, oooO0O0o.oooO0O0o(new byte[]{}, 214), assetsPath);
        }
    }

    private static boolean isSecondVariantResources(Resources resources){
        // Each isXxxVariantResources check compares the exact runtime class name, not instanceof,
        // so a subclass of the tested class does not match.
        return oooO0O0o.oooO0O0o(new byte[]{}, 197).equals(resources.getClass().getName());
    }

    /**
     * True for every host Resources class except the one name tested here; that single name is the
     * only way to reach the plain Resources constructor in selectResources.
     */
    private static boolean needsFallbackResources(Resources resources){
        return !zXgq.oooO0O0o(new byte[]{}, 101).equals(resources.getClass().getName());
    }
    private static boolean isFirstVariantResources(Resources resources){
        return oooO0O0o.oooO0O0o(new byte[]{}, 53).equals(resources.getClass().getName());
    }

    private static boolean isThirdVariantResources(Resources resources){
        return zXgq.oooO0O0o(new byte[]{}, 119).equals(resources.getClass().getName());
    }

    private static boolean isFifthVariantResources(Resources resources){
        return oooO0O0o.oooO0O0o(new byte[]{}, 255).equals(resources.getClass().getName());
    }

    private static boolean isFourthVariantResources(Resources resources){
        return zXgq.oooO0O0o(new byte[]{}, 137).equals(resources.getClass().getName());
    }

    /**
     * Adds a shared library path using a method chosen by SDK level; the return value is always 0.
     */
    private static int addSharedLibraryPath(AssetManager assets, String libraryPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 按系统版本选择添加方式，出错时改用兜底方式
        try {
            // API level 24 (Build.VERSION_CODES.N) and above take the first method name; lower
            // levels take the second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ReflectUtils.invokeMethod(assets, oooO0O0o.oooO0O0o(new byte[]{}, 31), libraryPath);
            } else {
                ReflectUtils.invokeMethod(assets, zXgq.oooO0O0o(new byte[]{}, 11), libraryPath);
            }
        } catch (Throwable th3) {
            // Any Throwable from either branch, including a missing method, triggers this last
            // attempt; its exception is not caught here and reaches the loop in createResources.
            ReflectUtils.invokeMethod(assets, zXgq.oooO0O0o(new byte[]{}, 137), libraryPath);
        }
        return 0;
    }

    /**
     * Fills a fresh AssetManager in a fixed order: plugin APK, host package path, ApplicationInfo
     * array entries, then shared libraries, and only then builds the Resources from it.
     */
    private static Resources createResources(Context context, Resources baseResources, String pluginApkPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // AssetManager is instantiated reflectively rather than through a public constructor, and
        // the paths below are added by invoking methods on it by name.
        AssetManager newAssets = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // The plugin path is added first and without any try block, so a failure here aborts
        // creation and reaches getResources as an exception.
        ReflectUtils.invokeMethod(newAssets, zXgq.oooO0O0o(new byte[]{}, 62), pluginApkPath);
        // Without a context the host path is skipped and only an error is logged.
        if (null != context) {
            String packageResourcePath = context.getPackageResourcePath();
            ReflectUtils.invokeMethod(newAssets, zXgq.oooO0O0o(new byte[]{}, 120), packageResourcePath);
        } else {
            SolderLogger.e(oooO0O0o.oooO0O0o(new byte[]{}, 251), oooO0O0o.oooO0O0o(new byte[]{}, 225));
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        // 读取ApplicationInfo中的数组字段，并把其中的路径逐个添加进AssetManager
        try {
            // Reads a field from ApplicationInfo by name; only a non-null array value is
            // processed, and any other type is ignored.
            Object object = ReflectUtils.getField(applicationInfo, zXgq.oooO0O0o(new byte[]{}, 107));
            if (object != null && object.getClass().isArray()) {
                Object[] temp = (Object[]) object;
                if (temp.length > 0) {
                    for (Object data : temp) {
                        if (data instanceof String) {
                            // Non-String entries are skipped; if adding one path throws, the catch
                            // below ends the loop, so the entries after it are not added.
                            addAssetPathQuietly(newAssets, (String) data);
                        }
                    }
                }
            }
        } catch (Throwable th4) {
            th4.printStackTrace();
        }

        // 添加shared library资源路径
        try {
            // The second try block is separate from the first, so a failure while adding the array
            // entries does not prevent shared libraries from being added.
            String[] sharedLibrarys = applicationInfo.sharedLibraryFiles;
            if (null != sharedLibrarys && sharedLibrarys.length > 0) {
                for (String s : sharedLibrarys) {
                    // Only non-null paths ending with a fixed suffix are added; as above, an
                    // exception from one entry stops the remaining entries.
                    if (s != null && s.endsWith(zXgq.oooO0O0o(new byte[]{}, 87))) {
                        addSharedLibraryPath(newAssets, s);
                    }
                }
            }
        } catch (Throwable th5) {
            th5.printStackTrace();
        }
        // 创建Resource对象
        return selectResources(context, newAssets, baseResources.getDisplayMetrics(), baseResources.getConfiguration());
     }

    /**
     * Builds a Resources of a class named by a string, passing the new assets and the host metrics
     * and configuration; on failure it tries ResourcesFallback and finally a plain Resources,
     * without logging either failure.
     */
    public static final class FirstVariantResourcesLoader {
        public static Resources obtainFirstVariantResources(Resources stockResources, AssetManager assets){
            return createFirstVariantResources(stockResources, assets);
        }


        private static Resources createFirstVariantResources(Resources stockResources, AssetManager assets){
            try{
                return createFirstVariantResourcesInternal(stockResources, assets);
            }catch (Exception e){
                try{
                    return ResourcesFallback.obtainFallbackResources(stockResources, assets);
                }catch (Exception e2){
                    return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
                }
            }
        }
        private static Resources createFirstVariantResourcesInternal(Resources stockResources, AssetManager assets){
            // newInstanceByName looks up the class by name at runtime; a null result is turned
            // into an exception so that it follows the same fallback path as a reflective error.
            Resources variantResources = (Resources) ReflectUtils.newInstanceByName(oooO0O0o.oooO0O0o(new byte[]{}, 145), assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());

            if (variantResources == null){
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 95));
            }

            return variantResources;
        }
    }

    /**
     * Same three-step chain as FirstVariantResourcesLoader with a different class name, except
     * both failures are printed before falling back.
     */
    public static final class FifthVariantResourcesLoader {

        public static Resources obtainFifthVariantResources(Resources stockResources, AssetManager assets){
            return createFifthVariantResources(stockResources, assets);
        }


        private static Resources createFifthVariantResources(Resources stockResources, AssetManager assets){
            try{
                return createFifthVariantResourcesInternal(stockResources, assets);
            }catch (Exception e){
                e.printStackTrace();
                try{
                    return ResourcesFallback.obtainFallbackResources(stockResources, assets);
                }catch (Exception e2){
                    e2.printStackTrace();
                    return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
                }
            }
        }

        private static Resources createFifthVariantResourcesInternal(Resources stockResources, AssetManager assets){
           Resources variantResources = (Resources) ReflectUtils.newInstanceByName(zXgq.oooO0O0o(new byte[]{}, 49), assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
           if (variantResources == null){
               throw new RuntimeException(oooO0O0o.oooO0O0o(new byte[]{}, 237));
           }

           return variantResources;
        }
    }

    /**
     * Same chain as the fifth variant, printing each failure, with its own class name.
     */
    public static final class ThirdVariantResourcesLoader {
        public static Resources obtainThirdVariantResources(Resources stockResources, AssetManager assets){
            return createThirdVariantResources(stockResources, assets);
        }

        private static Resources createThirdVariantResources(Resources stockResources, AssetManager assets){
            try{
                return createThirdVariantResourcesInternal(stockResources, assets);
            }catch (Exception e){
                e.printStackTrace();
                try{
                    return ResourcesFallback.obtainFallbackResources(stockResources, assets);
                }catch (Exception e2){
                    e2.printStackTrace();
                    return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
                }
            }
        }

        private static Resources createThirdVariantResourcesInternal(Resources stockResources, AssetManager assets){
             Resources variantResources = (Resources) ReflectUtils.newInstanceByName(zXgq.oooO0O0o(new byte[]{}, 87), assets, stockResources.getDisplayMetrics(),
                    stockResources.getConfiguration());
            if (variantResources == null){
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 106));
            }
            return variantResources;
        }
    }

    /**
     * Same chain as the third variant, printing each failure, with its own class name.
     */
    public static final class SecondVariantResourcesLoader {
        public static Resources obtainSecondVariantResources(Resources stockResources, AssetManager assets){
            return createSecondVariantResources(stockResources, assets);
        }

        private static  Resources createSecondVariantResources(Resources stockResources, AssetManager assets){
            try{
                return createSecondVariantResourcesInternal(stockResources, assets);
            }catch (Exception e){
                e.printStackTrace();
                try{
                    return ResourcesFallback.obtainFallbackResources(stockResources, assets);
                }catch (Exception e2){
                    e2.printStackTrace();
                    return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
                }
            }
        }

        private static Resources createSecondVariantResourcesInternal(Resources stockResources, AssetManager assets){
            Resources variantResources = (Resources) ReflectUtils.newInstanceByName(zXgq.oooO0O0o(new byte[]{}, 236), assets, stockResources.getDisplayMetrics(),
                    stockResources.getConfiguration());
            if (variantResources == null){
                throw new RuntimeException(oooO0O0o.oooO0O0o(new byte[]{}, 241));
            }
            return variantResources;
        }
    }

    /**
     * Like the other variant loaders, but after construction it also calls a method on the new
     * object with the host package name and copies a value from the host Resources into a field of
     * the new one.
     */
    public static final class FourthVariantResourcesLoader {
        public static  Resources obtainFourthVariantResources(Context context, Resources stockResources, AssetManager assets){
            return createFourthVariantResources(context, stockResources, assets);
        }

        private static Resources createFourthVariantResources(Context context, Resources stockResources, AssetManager assets){
            try{
                return createFourthVariantResourcesInternal(context, stockResources, assets);
            }catch (Exception e){
                e.printStackTrace();
                try{
                    return ResourcesFallback.obtainFallbackResources(stockResources, assets);
                }catch (Exception e2){
                    e2.printStackTrace();
                    return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
                }
            }
        }

        /**
         * The two follow-up steps each have their own catch that only logs, so a Resources that
         * was constructed is returned even when one or both steps fail.
         */
        private static Resources createFourthVariantResourcesInternal(Context context, Resources stockResources, AssetManager assets){
            Resources variantResources = (Resources) ReflectUtils.newInstanceByName(zXgq.oooO0O0o(new byte[]{}, 231), assets, stockResources.getDisplayMetrics(),
                    stockResources.getConfiguration());
            if (variantResources == null){
                throw new RuntimeException(zXgq.oooO0O0o(new byte[]{}, 223));
            }
            // Failure here is logged through SolderLogger with the exception and does not trigger
            // the fallback chain in createFourthVariantResources.
            try{
                ReflectUtils.invokeMethod(variantResources, oooO0O0o.oooO0O0o(new byte[]{}, 63), context.getPackageName());
            }catch (Exception e){
                SolderLogger.e(oooO0O0o.oooO0O0o(new byte[]{}, 95), oooO0O0o.oooO0O0o(new byte[]{}, 155), e);
            }


            // 把原Resources中取到的值写入新创建的Resources
            try{
                // Gets a value by invoking a no-argument method on the host Resources and stores
                // it in a field of the new object, so the new instance carries that value from the
                // host.
                Object value = ReflectUtils.invokeMethod(stockResources, zXgq.oooO0O0o(new byte[]{}, 189));
                ReflectUtils.setField(variantResources, oooO0O0o.oooO0O0o(new byte[]{}, 159), value);
            }catch (Exception e){
                SolderLogger.e(zXgq.oooO0O0o(new byte[]{}, 61), oooO0O0o.oooO0O0o(new byte[]{}, 195), e);
            }
            return variantResources;
        }
    }

    /**
     * Last reflective attempt: constructs a new instance of the exact runtime class of the host
     * Resources with the new assets, metrics and configuration.
     */
    public static final class ResourcesFallback {

        public static Resources obtainFallbackResources(Resources stockResources, AssetManager assets){
            return createFallbackResources(stockResources, assets);
        }
        private static Resources createFallbackResources(Resources stockResources, AssetManager assets){
            try{
                // Requires the host class to have a constructor that accepts the assets, metrics
                // and configuration arguments; if none exists, the exception moves to the catch
                // below.
                Resources fallbackResources = (Resources) ReflectUtils.newInstanceWithArgs(stockResources.getClass(), assets, stockResources.getDisplayMetrics(),
                        stockResources.getConfiguration());
                if (fallbackResources == null){
                    throw new RuntimeException(oooO0O0o.oooO0O0o(new byte[]{}, 224));
                }
                return fallbackResources;
            }catch (Exception e){
                // Any failure, including a null instance, ends in a plain Resources, so this class
                // always returns a non-null object unless that constructor itself throws.
                return new Resources(assets, stockResources.getDisplayMetrics(), stockResources.getConfiguration());
            }
        }
    }

}
