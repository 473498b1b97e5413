/*
 * Stores int, long, boolean, string and JSON-serialised values by string key in a Room database,
 * one KvItem row per key, and reads them back with caller-supplied defaults. The synchronous get,
 * put and delete methods go through a lazily built DAO on the calling thread. RxCache and
 * CoroutineCache wrap those same methods so they run on the IO scheduler or the IO dispatcher. The
 * database, the DAO and both wrappers are created on first use and then shared by every caller,
 * and helpers build composite keys and hash keys to hex.
 */
package app.cache.dao

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.m.codec.NativeStringDecoder
import com.zalvilor.worklog.KvDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString
import app.startup.monitor.AppHolder

object KeyValueCache {
    private val context: Context
        get() = AppHolder.getContext()
    /**
     * The database is built only on first access of dao, so AppHolder must already hold a context
     * by then. Multi-instance invalidation lets other instances of this database see its changes,
     * and Migration1To2 is applied when an older schema is opened.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            context, KvDatabase::class.java, NativeStringDecoder.decode(byteArrayOf(), 56)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }
    private val database by databaseLazy

    private val daoLazy = lazy { database.kvDao() }
    val dao by daoLazy

    private val gson: Gson
        get() = AppHolder.container().gson()

    @JvmStatic
    fun toHex(key: String): String {
        // Always yields eight lowercase hex digits from String.hashCode. For example, "a" hashes
        // to 97, giving bytes 00 00 00 61 and "00000061", while a hash of -1 gives "ffffffff".
        // Keys with equal hash codes map to the same string.
        val hashCode = key.hashCode()
        // big-endian bytes of the key's hash code
        return byteArrayOf(
            (hashCode ushr 24).toByte(), (hashCode ushr 16).toByte(), (hashCode ushr 8).toByte(), hashCode.toByte()
        ).toByteString().hex()
    }

    /**
     * Runs the DAO query on the calling thread. The builder never allows main-thread queries, so
     * Room rejects this call on the main thread; use RxCache or coroutineCache there.
     */
    fun getInt(key: String, def: Int = 0): Int {
        val item = dao.findByKey(key)
        // Falls back to def when findByKey finds no row for the key.
        return item?.intValue ?: def
    }

    /**
     * Each put builds a fresh KvItem holding only this value, with createdAt and updatedAt set to
     * the same timestamp. It returns the same item that was handed to upsert.
     */
    fun putInt(key: String, value: Int): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.intValue = value
        item.createdAt = now
        item.updatedAt = now
        dao.upsert(item)
        return item
    }

    fun getLong(key: String, def: Long = 0L): Long {
        val item = dao.findByKey(key)
        return item?.longValue ?: def
    }

    fun putLong(key: String, value: Long): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.longValue = value
        item.createdAt = now
        item.updatedAt = now
        dao.upsert(item)
        return item
    }

    fun getBoolean(key: String, def: Boolean = false): Boolean {
        val item = dao.findByKey(key)
        if (item != null) {
            // Once a row exists, the result comes from isIntValueSet and def is ignored.
            return item.isIntValueSet()
        } else {
            return def
        }
    }

    fun putBoolean(key: String, value: Boolean): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        // The boolean is kept through the item's int value flag, which getBoolean reads back with
        // isIntValueSet.
        item.setIntValueFlag(value)
        item.createdAt = now
        item.updatedAt = now
        dao.upsert(item)
        return item
    }

    fun getString(key: String): String {
        val item = dao.findByKey(key)
        // There is no default parameter, so a missing key and a stored empty string both return
        // "".
        return item?.text ?: ""
    }

    fun putString(key: String, value: String): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.text = value
        item.createdAt = now
        item.updatedAt = now
        dao.upsert(item)
        return item
    }

    @JvmStatic
    fun buildKey(app: String, pkg: String, key: String? = null): String {
        // A null key and an empty key both drop the third part. For example, buildKey("a","b") and
        // buildKey("a","b","") give "a:b", while buildKey("a","b","c") gives "a:b:c".
        return if (key.isNullOrEmpty()) "$app:$pkg" else "$app:$pkg:$key"  // app:pkg[:key]
    }

    fun delete(key: String): Boolean {
        // Deletes by key through a KvItem that carries only the key. Returns true only when the
        // DAO reports a count above zero.
        return dao.delete(KvItem(key)) > 0
    }

    fun getEntity(key: String): KvItem? = dao.findByKey(key)

    fun putObject(key: String, value: Any): KvItem {
        // CharSequence values are stored as their text and everything else as Gson JSON. So the
        // String "hi" is stored as hi, while the Int 5 becomes "5"; read it back with getString
        // and parse it yourself.
        val text = if (value is CharSequence) value.toString() else gson.toJson(value)
        return putString(key, text)
    }

    /**
     * Rx 风格封装：所有后台 IO 都使用 Schedulers.io()。
     */
    class RxCache {
        // @formatter:off
        private fun ioScheduler(): Scheduler = Schedulers.io()

        fun getIntAsync(key: String, def: Int = 0): Single<Int> =
            Single.fromCallable { getInt(key, def) }.subscribeOn(ioScheduler())

        fun putIntAsync(key: String, value: Int): Single<KvItem> =
            Single.fromCallable { putInt(key, value) }.subscribeOn(ioScheduler())

        fun getLongAsync(key: String, def: Long = 0L): Single<Long> =
            Single.fromCallable { getLong(key, def) }.subscribeOn(ioScheduler())

        fun putLongAsync(key: String, value: Long): Single<KvItem> =
            Single.fromCallable { putLong(key, value) }.subscribeOn(ioScheduler())

        fun getBooleanAsync(key: String, def: Boolean = false): Single<Boolean> =
            Single.fromCallable { getBoolean(key, def) }.subscribeOn(ioScheduler())

        fun putBooleanAsync(key: String, value: Boolean): Single<KvItem> =
            Single.fromCallable { putBoolean(key, value) }.subscribeOn(ioScheduler())

        fun getStringAsync(key: String): Single<String> =
            Single.fromCallable { getString(key) }.subscribeOn(ioScheduler())

        fun putStringAsync(key: String, value: String): Single<KvItem> =
            Single.fromCallable { putString(key, value) }.subscribeOn(ioScheduler())

        /**
         * Emits the row when found and completes empty when it is missing, skipping both if the
         * subscriber has already disposed.
         */
        fun getEntityAsync(key: String): Maybe<KvItem> = Maybe.create<KvItem> { emitter ->
            val item = getEntity(key)
            if (!emitter.isDisposed) {
                if (item != null) emitter.onSuccess(item) else emitter.onComplete()
            }
        }.subscribeOn(ioScheduler())

        /**
         * Unlike its siblings this has no Async suffix, but it still runs on the IO scheduler and
         * emits whether a row was removed.
         */
        fun delete(key: String): Single<Boolean> =
            Single.fromCallable { KeyValueCache.delete(key) }.subscribeOn(ioScheduler())

        fun putObjectAsync(key: String, value: Any): Single<KvItem> =
            Single.fromCallable { putObject(key, value) }.subscribeOn(ioScheduler())
    }

    /**
     * Both this method and rxCacheInstance return the same lazily created RxCache.
     */
    fun getRxCache(): RxCache = rxCacheInstance

    val rxCacheInstance: RxCache
        get() = rxCacheLazy.value

    private val rxCacheLazy = lazy { RxCache() }

    class CoroutineCache {
        /**
         * Each suspend method below switches to this IO dispatcher, runs the matching synchronous
         * KeyValueCache call there, and resumes the caller with its result.
         */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        private val context: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(context)

        suspend fun getInt(key: String, def: Int = 0): Int = withContext(context) { KeyValueCache.getInt(key, def) }
        suspend fun putInt(key: String, v: Int): KvItem = withContext(context) { KeyValueCache.putInt(key, v) }
        suspend fun getLong(key: String, def: Long = 0L): Long = withContext(context) { KeyValueCache.getLong(key, def) }
        suspend fun putLong(key: String, v: Long): KvItem = withContext(context) { KeyValueCache.putLong(key, v) }
        suspend fun getBoolean(key: String, def: Boolean = false): Boolean =
            withContext(context) { KeyValueCache.getBoolean(key, def) }

        suspend fun putBoolean(key: String, v: Boolean): KvItem =
            withContext(context) { KeyValueCache.putBoolean(key, v) }

        suspend fun getString(key: String): String = withContext(context) { KeyValueCache.getString(key) }
        suspend fun putString(key: String, v: String): KvItem = withContext(context) { KeyValueCache.putString(key, v) }

        suspend fun getEntity(key: String): KvItem? = withContext(context) { KeyValueCache.getEntity(key) }
        suspend fun delete(key: String): Boolean = withContext(context) { KeyValueCache.delete(key) }

        suspend fun putObject(key: String, value: Any): KvItem = withContext(context) { KeyValueCache.putObject(key, value) }
    }


    /**
     * One shared CoroutineCache, created on first access.
     */
    val coroutineCache: CoroutineCache
        get() = coroutineCacheLazy.value

    private val coroutineCacheLazy = lazy { CoroutineCache() }

    /**
     * Decoded when KeyValueCache is initialised, not lazily like the database and the wrappers.
     */
    @JvmField
    val tag: String = NativeStringDecoder.decode(byteArrayOf(), 239)

}
