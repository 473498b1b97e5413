package app.log

import app.adapt.base.BaseNavigator
import app.crypto.cipher.ProcessUtils
import app.crypto.strings.decryptBase64
import app.crypto.text.BuilderUtils
import com.m.codec.NativeStringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class AppLogger : BaseNavigator<LogPrinter>(),
    LogPrinter {

    companion object {
        private val lazyInstance: Lazy<AppLogger> = lazy { AppLogger() }
        
        @JvmField
        val CONST_TEXT: String = 
            NativeStringDecoder.decode(byteArrayOf(), 243)
        
        @JvmStatic
        fun getInstance(): AppLogger {
            return lazyInstance.value
        }

        @JvmStatic
        fun instance(): AppLogger = getInstance()
    }

    var isEnabled: Boolean = false
    var prefix: String = decryptBase64(byteArrayOf(), 66)
        // Appends the process-specific suffix when one is available
        set(value) {
            val processName = ProcessUtils.getProcessName()
            val suffix = ProcessUtils.getProcessSuffix(processName)
            field = if (suffix.isNullOrEmpty()) {
                value
            } else {
                BuilderUtils.joinDecoded(byteArrayOf(-104, -94), 113, BuilderUtils.builderOf(value), suffix)
            }
        }

    override fun createChild(): LogPrinter = AndroidLogPrinter()

    fun newTagHolder(selfTag: String): Logger2 = TagHolder(selfTag)

    override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
        delegate().log(priority, withPrefix(tag), msg, tr)
    }

    private fun withPrefix(tag: String): String =
        BuilderUtils.joinDecoded(byteArrayOf(), 68, StringBuilder().append(prefix), tag)

    class TagHolder(override var tag: String) : Logger2()
}
