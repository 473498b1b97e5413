package com.kwad.sdk.core.diskcache.store;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** The disk cache's entries: a url downloaded into an entry, an entry's file, an entry removed. */
final class CacheOps {

    /** Downloads the url into the entry of that key; the entry stays only when the download succeeds. */
    static boolean store(DiskLruCache cache, String url, String key, AdHttpDownloader.DownloadResult result) {
        DiskLruCache.Editor editor = null;
        OutputStream out = null;
        try {
            editor = cache.edit(key);
            if (editor == null) {
                return false;
            }
            out = new FileOutputStream(editor.getFile(0));
            boolean downloaded = AdHttpDownloader.download(url, out, result, -1, false, null);
            out.close();
            out = null;
            if (downloaded) {
                editor.commit();
            }
            cache.flush();
            return downloaded;
        } catch (IOException e) {
            result.msg = e.getMessage();
            return false;
        } finally {
            IoUtils.closeQuietly(out);
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
        }
    }

    static File lookup(DiskLruCache cache, String key) {
        try {
            DiskLruCache.Value value = cache.get(key);
            return value == null ? null : value.getFile(0);
        } catch (IOException e) {
            return null;
        }
    }

    /** Removes the url's entry. */
    static void evict(DiskLruCache cache, String url, String key) {
        try {
            cache.remove(key);
        } catch (IOException ignore) {
        }
    }
}
