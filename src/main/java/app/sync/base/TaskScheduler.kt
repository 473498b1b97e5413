/*
 * Schedules one-time WorkManager jobs and keeps a per-worker run record in shared preferences,
 * both keyed by the worker's fully qualified class name. enqueueWork applies optional constraints,
 * logs the name and delay, and enqueues unique work under that name, so repeat calls follow the
 * given policy. cancelWork cancels by the same name. saveRecord writes a timestamp and success
 * flag as JSON, and the two getters read it back, yielding null when reading or parsing throws.
 */
package app.sync.base

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.cipher.AppContext
import app.crypto.cipher.JsonUtils
import app.log.AppLogger
import app.log.logInfo
import app.prefs.store.PrefsWrapper
import app.text.codec.core.impl.StringCodec
import app.lib.text.builder.BuilderUtils
import com.google.gson.Gson
import com.m.codec.StringDecoder
import java.util.concurrent.TimeUnit

/**
 * WorkManager 调度器：封装入队/取消/记录管理
 */
object TaskScheduler {

    /**
     * The Gson instance is built on first use and then reused for every save.
     */
    private val gsonLazy = lazy { Gson() }
    private val gson get() = gsonLazy.value
    private val cacheKey = StringDecoder.decode(byteArrayOf(), 105)
    @JvmField
    val bundleKey = StringCodec.decode(byteArrayOf(), 143)

    /**
     * 保存或覆盖业务记录
     */
    fun saveRecord(workerClass: Class<out RetryWorker>, success: Boolean) {
        val record = WorkerRunRecord(System.currentTimeMillis(), success)
        // This overwrites any earlier record for the class. The key equals the unique work name,
        // so getRecordByName(workerClass.name) reads this same entry.
        PrefsWrapper.store.putString(workerClass.name, gson.toJson(record))
    }

    /**
     * 获取业务记录
     */
    fun getRecord(workerClass: Class<out RetryWorker>): WorkerRunRecord? {
        return try {
            // A missing entry falls back to the empty string. Any exception here or in parsing is
            // caught and turned into null.
            val json = PrefsWrapper.store.getString(workerClass.name, "")
            JsonUtils.fromJson(json, WorkerRunRecord::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * This does the same lookup as getRecord but takes the raw preference key, for callers that
     * hold only the name.
     */
    fun getRecordByName(name: String): WorkerRunRecord? {
        return try {
            val json = PrefsWrapper.store.getString(name, "")
            JsonUtils.fromJson(json, WorkerRunRecord::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /* --------------------------- 入队/取消逻辑 --------------------------- */

    fun enqueueWork(
        workerClass: Class<out RetryWorker>,
        delayMs: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        configConstraints: (Constraints.Builder.() -> Unit)? = null
    ) {
        val constraintsBuilder = Constraints.Builder()
        // The lambda configures the builder before build(). When it is null, the request has
        // default constraints.
        configConstraints?.invoke(constraintsBuilder)
        val constraints = constraintsBuilder.build()

        val workName = workerClass.name
        val logger = AppLogger.getInstance().newTagHolder(StringDecoder.decode(byteArrayOf(), 227))
        val logTag = StringCodec.decode(byteArrayOf(), 6)
        val message = StringBuilder()
        BuilderUtils.appendMessage(byteArrayOf(), 87, message, workName)
        logger.logInfo(
            logTag,
            message.append(StringCodec.decode(byteArrayOf(), 247)).append(delayMs).toString()
        )

        // The work name goes into the input data so the running worker can read it.
        val inputData = Data.Builder().putString(StringDecoder.decode(byteArrayOf(), 195), workName).build()

        val request = OneTimeWorkRequest.Builder(workerClass)
            .setConstraints(constraints)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        // Because the work is unique per class name, REPLACE (the default) supersedes any earlier
        // request with that name.
        WorkManager.getInstance(AppContext.instance.getContext())
            .enqueueUniqueWork(
                workName,
                policy,
                request
            )
    }

    fun cancelWork(workerClass: Class<out RetryWorker>) {
        val workName = workerClass.name
        AppLogger.getInstance().newTagHolder(StringDecoder.decode(byteArrayOf(), 168)).logInfo(
            StringCodec.decode(byteArrayOf(), 174),
            BuilderUtils.buildMessage(byteArrayOf(), 106, StringBuilder(), workName)
        )
        // This cancels only the work. The saved run record stays in preferences.
        WorkManager.getInstance(AppContext.instance.getContext())
            .cancelUniqueWork(workName)
    }
}
