/*
 * Routes log calls through one lazily built logger that puts a configurable prefix in front of
 * each tag and then hands the call to a printer that can be swapped. createChild supplies the
 * Android log printer, and addPrinter installs a different one. Assigning prefix also appends the
 * current process suffix when one exists, and log joins that prefix with the tag before
 * delegating.
 */
package app.log

import app.adapt.base.LazyDelegateHolder
import app.crypto.cipher.ProcessUtils
import app.crypto.strings.decryptBase64
import app.crypto.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class AppLogger : LazyDelegateHolder<LogPrinter>(),
    LogPrinter {

    companion object {
        /**
         * The instance is created on first access, and getInstance, instance() and the instance
         * property all return it.
         */
        private val lazyInstance: Lazy<AppLogger> = lazy { AppLogger() }
        
        @JvmField
        val CONST_TEXT: String = 
            NativeStringDecoder.decode(byteArrayOf(), 243)
        
        @JvmStatic
        fun getInstance(): AppLogger {
            return lazyInstance.value
        }

        @JvmStatic
        fun instance(): AppLogger = lazyInstance.value

        @get:JvmName("sharedInstance")
        val instance: AppLogger
            get() = lazyInstance.value
    }

    /**
     * This single field backs the isEnabled property and the isEnabled() and setEnabled functions,
     * so all of them read and write the same value.
     */
    private var enabled: Boolean = false

    /** Callers read the switch as the property isEnabled and as isEnabled(), and set it as the property or with setEnabled. */
    @get:JvmName("enabledValue")
    @set:JvmName("enabledValue")
    var isEnabled: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * The JvmName avoids a JVM signature clash with the getter that the prefix property generates
     * for itself.
     */
    @JvmName("prefixOf")
    fun getPrefix(): String = prefix

    /**
     * The initializer writes the backing field directly, without running the setter, so the
     * process suffix is added only on later assignments and never to this starting value.
     */
    var prefix: String = decryptBase64(byteArrayOf(), 66)
        // Appends the process-specific suffix when one is available
        set(value) {
            val processName = ProcessUtils.getProcessName()
            // If the suffix is null or empty, the value is stored as given; otherwise the field
            // holds value joined with the suffix.
            val suffix = ProcessUtils.getProcessSuffix(processName)
            field = if (suffix.isNullOrEmpty()) {
                value
            } else {
                BuilderUtils.joinDecoded(byteArrayOf(-104, -94), 113, BuilderUtils.builderOf(value), suffix)
            }
        }

    override fun createChild(): LogPrinter = AndroidLogPrinter()

    fun newTagHolder(selfTag: String): Logger2 = TagHolder(selfTag)

    fun withTag(tag: String): Logger2 = newTagHolder(tag)

    /** A printer set here (such as the Xlog one) takes over from the Android log printer. */
    fun addPrinter(printer: LogPrinter) = setDelegate(printer)

    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        // Only the tag gets the prefix, and the priority, message and throwable pass through
        // unchanged.
        delegate().log(priority, withPrefix(tag), msg, tr)
    }

    private fun withPrefix(tag: String): String =
        BuilderUtils.joinDecoded(byteArrayOf(), 68, StringBuilder().append(prefix), tag)

    /**
     * Each withTag call creates a new holder, and its tag can still be reassigned afterwards.
     */
    class TagHolder(override var tag: String) : Logger2()
}
