/*
 * Fetches page text through a lazily built PageStore service and caches it in files, one per URL
 * and named by the URL's hash. Every public call runs on the IO dispatcher. A typical use is
 * fetchPage followed by savePage; an empty fetch result leaves the cache untouched.
 */
package app.ads.cpu.feed

import android.content.Context
import app.binding.feed.FontSettings
import app.crypto.cipher.AppContext
import app.crypto.cipher.FileUtils
import app.crypto.cipher.HashUtils
import app.crypto.cipher.TextFiles
import app.net.http.ApiClientFactory
import app.net.http.PageStore
import com.m.codec.NativeStringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 页面缓存：从服务器拉取页面内容，并读写本地缓存文件
 */
class PageCache {

    companion object {
        // 单例
        private val shared: PageCache by lazy { PageCache() }

        @JvmStatic
        fun getInstance(): PageCache = shared

        @JvmField
        val SHARED_TEXT: String = NativeStringDecoder.decode(byteArrayOf(), 45)
    }

    /**
     * The base URL is read once, on first use, so later changes to it are not seen.
     */
    private val store: PageStore by lazy {
        ApiClientFactory.createService<PageStore>(
            FontSettings.getInstance().baseUrl(),
            PageStore::class.java
        )
    }

    // 缓存目录
    private fun cacheDir(context: Context): File {
        return File(FileUtils.baseDir(context), NativeStringDecoder.decode(byteArrayOf(), 235))
    }

    // 以 key 的哈希作为缓存文件名
    private fun pageFile(key: String): File {
        // The same key always yields the same name, which pairs savePage with readPage.
        val name = HashUtils.hash(key)
        return File(cacheDir(AppContext.instance.context), name)
    }

    /** 异步拉取页面内容，出错时返回空字符串 */
    suspend fun fetchPage(url: String): String = withContext(Dispatchers.IO) {
        try {
            // Any exception becomes "", so a caller cannot tell a failure from an empty body.
            store.fetchAsync(url).await().string()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /** 保存页面内容到本地缓存文件，内容为空时返回 false */
    suspend fun savePage(url: String, html: String?): Boolean = withContext(Dispatchers.IO) {
        // A null or empty result never overwrites an existing cache file.
        if (html.isNullOrEmpty()) return@withContext false
        val file = pageFile(url)
        TextFiles.instance.writeFile(file.path, html)
    }

    /** 读取本地缓存的页面内容 */
    suspend fun readPage(url: String): String = withContext(Dispatchers.IO) {
        val file = pageFile(url)
        TextFiles.instance.readFile(file.path)
    }
}
