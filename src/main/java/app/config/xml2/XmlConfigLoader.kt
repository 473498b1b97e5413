/*
 * Reads a flat XML configuration from a stream that a subclass supplies and keeps the root's
 * direct children as tag and text pairs. getEntries loads on first use and logs failures instead
 * of throwing. load parses the stream, skips nested elements, then replaces the list and the name
 * index together. getValue reads only the index, so it returns empty text until a load has run.
 */
package app.config.xml2

import android.content.Context
import app.crypto.builder.BuilderUtils
import app.crypto.strings.decryptBase64
import app.startup.logging.Logger2
import app.startup.monitor.AppHolder
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * @ClassName XmlConfigLoader
 * @Description 基于 Pull Parser 的 XML 配置加载器
 */
abstract class XmlConfigLoader {
    /**
     * Maps each tag name to its element. When a tag appears twice, the later one overwrites the
     * earlier one here, while both stay in entries.
     */
    private val entriesByName = HashMap<String, XmlElement>(16)
    val context: Context
        get() = AppHolder.getContext()

    /**
     * XML 根标签名称
     */
    abstract val rootTag: String

    /**
     * 全量配置数据，由 [load] 填充。
     */
    private var entries: List<XmlElement> = ArrayList()

    /**
     * 打开 XML 输入流
     */
    abstract fun openStream(): InputStream

    /**
     * XML 节点模型
     * @property tagName 标签名称
     * @property text 标签文本内容
     */
    data class XmlElement(
        var tagName: String,
        var text: String
    )

    /**
     * 获取所有配置项（懒加载）
     */
    fun getEntries(): List<XmlElement> {
        /**
         * A document with no child entries also leaves the list empty, so each call then parses
         * the stream again.
         */
        if (entries.isEmpty()) {
            try {
                load()
            } catch (e: Exception) {
                Logger2.e(
                    e,
                    BuilderUtils.appendDecrypted(
                        byteArrayOf(),
                        206,
                        StringBuilder().append(decryptBase64(byteArrayOf(), 184)).append(rootTag)
                    )
                )
            }
        }
        return entries
    }

    /**
     * 获取指定标签的文本内容
     */
    fun getValue(tagName: String): String {
        return entriesByName[tagName]?.text.orEmpty()
    }

    /**
     * 重新加载配置
     */
    fun load() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(decryptBase64(byteArrayOf(), 119), false)

        openStream().use { stream ->
            InputStreamReader(stream, decryptBase64(byteArrayOf(), 43)).use { reader ->
                parser.setInput(reader)

                // Skips prolog events until the first start tag, which readEntries then requires
                // to be rootTag.
                var eventType = parser.next()
                while (eventType != XmlPullParser.START_TAG) {
                    eventType = parser.next()
                }

                val parsed = readEntries(parser)
                // Replaces the list and rebuilds the index under one lock, so two concurrent loads
                // cannot interleave their index updates.
                synchronized(this) {
                    entries = parsed
                    entriesByName.clear()
                    parsed.forEach { element -> entriesByName[element.tagName] = element }
                }
            }
        }
    }

    /**
     * 读取根标签下的各子节点；子节点内再嵌套的节点会被跳过。
     */
    private fun readEntries(parser: XmlPullParser): List<XmlElement> {
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        val result = ArrayList<XmlElement>()
        var current: XmlElement? = null

        // Loops until the root's end tag. For example, <root><a>1</a><b><c/></b></root> gives a
        // with text 1 and b with empty text, and c is skipped.
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (current != null) {
                        skipSubtree(parser)
                    } else {
                        current = XmlElement(parser.name, "")
                    }
                }

                XmlPullParser.END_TAG -> {
                    // Only the end tag that follows an open entry records it; current is cleared
                    // in either case.
                    current?.let { element -> result += element }
                    current = null
                }

                XmlPullParser.TEXT -> {
                    // Each text event replaces the text rather than appending to it, so for mixed
                    // content such as x<c/>y only the last run, y, is kept.
                    current?.text = parser.text.orEmpty()
                }
            }
        }
        return result
    }

    private fun skipSubtree(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Starts at depth 1 for the start tag already read and stops on its matching end tag,
        // leaving the parser there for the caller's next call.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    companion object Factory {
        @JvmStatic
        fun newLoader(assetName: String, root: String): XmlConfigLoader {
            return AssetConfigLoader(assetName, root)
        }
    }

    /**
     * Asset XML 配置加载器
     * @property assetName Asset 文件名
     * @property rootTag XML 根标签名称
     */
    class AssetConfigLoader(
        private val assetName: String,
        override val rootTag: String
    ) : XmlConfigLoader() {

        /**
         * Each call opens a new asset stream, and load closes it through use.
         */
        override fun openStream(): InputStream {
            return context.assets.open(assetName)
        }
    }
}
