/*
 * Keeps one CacheEntry per package name, built on first request and then shared. getInstance looks
 * up the context's package name. On a miss it builds a VersionedEntry whose version string is the
 * installed versionCode, or a random UUID when the package manager cannot find the package. The
 * map is static and concurrent, so every caller in the process gets the same entry until
 * clearCache empties it.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.oh.xbt.StringDecoder;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.analytics.sdk.log.util.AppLogger;
import app.lib.core.entry.CacheEntry;

/**
 * 基于版本号变化的缓存：
 * - instance：单例缓存（每个包名只创建一次）
 * - 若包信息可用，则 CacheEntry 的版本号使用 versionCode
 * - 若包信息不可用，则版本号使用随机 UUID 作为兜底
 */
public final class PackageCache
{
    // 存储每个包名对应的缓存项
    private static final ConcurrentMap<String, CacheEntry> instances = new ConcurrentHashMap<String, CacheEntry>();
    private static final String lookupKey = StringDecoder.decode(new byte[]{}, 27);

    private PackageCache()
    {
        /* no-op */
    }

    /**
     * 生成版本号字符串：
     * - info 非空：返回 versionCode
     * - info 为空：返回随机 UUID
     */
    @NonNull
    private static String versionKey(@Nullable PackageInfo info)
    {
        // When info is present the key is the decimal versionCode, so 42 gives "42". Otherwise a
        // fresh UUID is drawn on each call, so two entries built without package info never share
        // a version string.
        return (info != null) ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * 获取当前包名对应的 CacheEntry（线程安全）。
     * - 若不存在则创建并尝试原子放入；放入失败则复用已存在的实例。
     */
    @NonNull
    public static CacheEntry getInstance(@NonNull Context context)
    {
        // The package name is the map key, so any context of the same package resolves to the same
        // entry.
        String pkg = context.getPackageName();
        // 快速读取
        CacheEntry entry = instances.get(pkg);

        // 若不存在则创建并尝试原子放入
        if (entry == null)
        {
            // 创建新的 CacheEntry
            CacheEntry newEntry = createInstance(context);
            // 尝试原子放入
            CacheEntry raceEntry = instances.putIfAbsent(pkg, newEntry);
            // 竞争放入成功则使用新创建的 CacheEntry
            entry = (raceEntry == null) ? newEntry : raceEntry;
        }

        // Under a race, several threads may each build an entry. putIfAbsent keeps only the first
        // one, and the losers return that stored entry, so all callers get one instance and the
        // extra entries are dropped.
        return entry;
    }

    /**
     * 根据 PackageInfo 是否存在构建 VersionedEntry。
     */
    @NonNull
    private static CacheEntry createInstance(@NonNull Context context)
    {
        // 尝试加载包信息
        PackageInfo info = loadPackageInfo(context);
        // 构造基于版本号的 CacheEntry
        return new VersionedEntry(versionKey(info));
    }

    /**
     * 加载包信息；若未找到则记录错误日志并返回 null。
     */
    @Nullable
    private static PackageInfo loadPackageInfo(@NonNull Context context)
    {
        try
        {
            // Flags 0 asks for no optional fields; only versionCode is read from the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // The failure is logged, not thrown, so getInstance still returns an entry, versioned
            // by a random UUID.
            AppLogger.AnalyticsLogger.error(StringDecoder.decode(new byte[]{}, 216),
                    StringDecoder.decode(new byte[]{}, 169) + context.getPackageName(), e);
            return null;
        }
    }

    /**
     * 测试用：清空缓存。
     */
    @VisibleForTesting
    public static void clearCache()
    {
        // After clearing, the next getInstance builds a new entry, which gets a new UUID if
        // package info is still missing.
        instances.clear();
    }
}
