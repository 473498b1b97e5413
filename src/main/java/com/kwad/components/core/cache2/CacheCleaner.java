/*
 * Deletes stale cache files from a directory under the app's private data directory, on a pooled
 * thread ten seconds after scheduleClean is called. scheduleClean records the current time and
 * hands it to deleteExpired. deleteExpired lists the files that pass a name prefix and suffix
 * filter and finds the newest modification time among them. It then deletes the files older than
 * the earlier of the two times, so the newest matching file survives. A single shared instance is
 * reached through getInstance.
 */
package com.kwad.components.core.cache2;

import android.content.Context;

import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.ThreadPoolUtils;
import com.m.codec.NativeStringDecoder;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

import app.crypto.strings.Base64DecryptKt;

/**
 * 负责定时清理过期的缓存
 */
public final class CacheCleaner {

    /**
     * Example: scheduled at 1000, files modified at 400, 800 and 1200 give latest 1200 and cutoff
     * 1000, so 400 and 800 are deleted. With only 400 and 800, the cutoff becomes 800 and only 400
     * goes.
     */
    private void deleteExpired(Context context, long startTime) {
        File dir = getCacheDir(context);

        // 按照文件名过滤
        File[] oldFiles = dir.listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String filename = file.getName();
                return filename.startsWith(Base64DecryptKt.decryptBase64(new byte[]{}, 245)) && filename.endsWith(NativeStringDecoder.decodeString(new byte[]{}, 193));
            }
        });
        // listFiles gives null when the directory is missing or cannot be read, so there is
        // nothing to clean.
        if (oldFiles == null || oldFiles.length <= 0) {
            return;
        }

        // 找到最新文件对应的时间戳
        long latest = 0L;
        for (File file : oldFiles) {
            latest = Math.max(latest, file.lastModified());
        }

        // 删除修改时间早于任务开始时间与最新文件时间中较小者的文件
        long last = Math.min(startTime, latest);

        for (File file : oldFiles) {
            // The exists check skips files removed after listing. A failed delete is ignored.
            if (file.exists() && file.lastModified() < last) {
                file.delete();
            }
        }
    }

    /**
     * Only builds the path. The directory is neither created nor checked here.
     */
    private static File getCacheDir(Context context) {
        String dataDir = context.getApplicationInfo().dataDir;
        return new File(dataDir, NativeStringDecoder.decodeString(new byte[]{}, 175));
    }

    public static CacheCleaner getInstance() {
        return InstanceHolder.getInstance();
    }

    private CacheCleaner() {
    }

    /**
     * 安排清理任务
     */
    public final void scheduleClean(final Context context) {
        // The time is taken when the task is scheduled, not when it runs, so files written during
        // the ten-second delay are kept.
        final long startTime = System.currentTimeMillis();
        ThreadPoolUtils.schedule(new Runnable() {
            @Override
            public final void run() {
                // Any Throwable is logged here rather than thrown out of the pool thread.
                try {
                    deleteExpired(context, startTime);
                } catch (Throwable e) {
                    Log2.printStackTraceOnly(e);
                }
            }
        }, 10L, TimeUnit.SECONDS);
    }

    /**
     * 单例对象
     */
    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which is the first getInstance call.
         */
        private static final CacheCleaner INSTANCE = new CacheCleaner();

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }
}
