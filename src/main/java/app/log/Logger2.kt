/*
 * Sends log lines through AppLogger at a fixed level per method, each message built as
 * "templateName,msg" under the current tag. The companion routes static calls through one shared
 * instance and its default tag. logJson, logList and logMap print a header, a size line, one line
 * per part or item and a footer, all via info(), so overriding info changes them too.
 */
package app.log

import android.util.Log
import app.crypto.cipher.JsonUtils
import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** 日志帮助类：通过 AppLogger 输出日志，并可带首尾行输出 JSON、List 和 Map */
open class Logger2 {

    /** Log calls made on the class: a log channel (or logger object) names the lines' tag. */
    companion object {
        /**
         * Its tag is the tag for every static call except logInfo with a channel.
         */
        private val shared = Logger2()

        fun log(level: Int, tag: String, msg: String) {
            AppLogger.instance().log(level, shared.tag, "$tag,$msg", null)
        }

        fun log(tag: String, msg: String) = log(Log.DEBUG, tag, msg)

        fun logInfo(tag: String, msg: String) = log(Log.INFO, tag, msg)

        /**
         * Here channel.toString() replaces the shared tag, so channel "net" gives tag "net".
         */
        fun logInfo(channel: Any, tag: String, msg: String) {
            AppLogger.instance().log(Log.INFO, channel.toString(), "$tag,$msg", null)
        }

        fun info(tag: String, msg: String) = shared.info(tag, msg)

        fun error(tag: String, msg: String) = shared.error(tag, msg)

        /**
         * Unlike the other methods, msg is logged without a "tag," prefix.
         */
        fun error(msg: String) = AppLogger.instance().log(Log.ERROR, shared.tag, msg, null)
    }
    /**
     * Open so subclasses can change it; instance methods read it at call time.
     */
    open var tag: String = decryptBase64(byteArrayOf(), 37)

    private val header: String = decryptBase64(byteArrayOf(), 140)
    private val footer: String = decryptBase64(byteArrayOf(), 194)
    private val prefix: String = decryptBase64(byteArrayOf(), 37)

    private val delimiter: String

    init {
        // The decoded default applies only when the property is unset (null).
        val delimiter = System.getProperty(decryptBase64(byteArrayOf(), 199))
        this.delimiter = delimiter ?: StringDecoder.decodeString(byteArrayOf(), 170)
    }

    /**
     * For example, info("Net", "ok") logs "Net,ok" at INFO.
     */
    open fun info(templateName: String, msg: String, tr: Throwable? = null) {
        AppLogger.instance().log(Log.INFO, tag, "$templateName,$msg", tr)
    }

    open fun verbose(templateName: String, msg: String, tr: Throwable? = null) {
        AppLogger.instance().log(Log.VERBOSE, tag, "$templateName,$msg", tr)
    }

    open fun warn(templateName: String, msg: String, tr: Throwable? = null) {
        AppLogger.instance().log(Log.WARN, tag, "$templateName,$msg", tr)
    }

    open fun error(templateName: String, msg: String, tr: Throwable? = null) {
        AppLogger.instance().log(Log.ERROR, tag, "$templateName,$msg", tr)
    }

    open fun debug(templateName: String, msg: String, t: Throwable? = null) {
        AppLogger.instance().log(Log.DEBUG, tag, "$templateName,$msg", t)
    }

    /**
     * A null object or null JSON result becomes "", which logJson still frames with header and
     * footer.
     */
    open fun logObject(templateName: String, `object`: Any?) {
        var msg = ""
        if (`object` != null) {
            msg = JsonUtils.toJson(`object`) ?: ""
        }
        logJson(templateName, msg)
    }

    open fun logJson(templateName: String, msg: String) {
        var message = msg

        try {
            // Only text starting with one of two decoded markers is re-indented by four spaces; a
            // parse failure keeps it as it was.
            if (message.startsWith(StringDecoder.decodeString(byteArrayOf(), 88)))
                message = JSONObject(message).toString(4)
            else if (message.startsWith(StringDecoder.decodeString(byteArrayOf(), 68)))
                message = JSONArray(message).toString(4)
        } catch (e: JSONException) {
            // not valid JSON: the message is logged unchanged
        }

        // Text without the delimiter yields one part, so "" still gives one body line.
        val parts = message.split(delimiter)
        info(templateName, header)
        // The length counts the original msg, not the re-indented text; the count is of split
        // parts.
        info(templateName, prefix + decryptBase64(byteArrayOf(), 83) + msg.length + StringDecoder.decodeString(byteArrayOf(), 247) + parts.size)
        for (part in parts) {
            info(templateName, prefix + " " + part)
        }
        info(templateName, footer)
    }

    open fun logList(templateName: String, lists: List<*>?) {
        info(templateName, header)
        // A null list prints "null" as its size and no element lines.
        info(templateName, prefix + decryptBase64(byteArrayOf(), 70) + lists?.size)
        if (lists != null) {
            for (o in lists) {
                info(templateName, prefix + " " + o)
            }
        }
        info(templateName, footer)
    }

    open fun logMap(templateName: String, map: Map<*, *>?) {
        info(templateName, header)
        info(templateName, prefix + decryptBase64(byteArrayOf(), 240) + map?.size)
        if (map != null) {
            for ((key, value) in map.entries) {
                // Each entry goes on its own line, key and value set off by two decoded strings.
                info(templateName, (prefix + StringDecoder.decodeString(byteArrayOf(), 70) + key + StringDecoder.decodeString(byteArrayOf(), 173)).toString() + value)
            }
        }
        info(templateName, footer)
    }
}
