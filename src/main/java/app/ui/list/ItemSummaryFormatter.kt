/*
 * Builds a one-line summary of an ad slot config from its id, title and close text, with decoded
 * fragments placed between them.
 */
package app.ui.list

import app.ads.config3.RemoteConfig
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

/**
 * 将配置项格式化成单行摘要文本。
 */
internal object ItemSummaryFormatter : (RemoteConfig.AdSlotConfig) -> CharSequence {
    override fun invoke(item: RemoteConfig.AdSlotConfig): CharSequence {
        // With no paths the text ends in "]". Otherwise the joined paths follow and ")" closes it.
        val desc = if (item.paths.isNullOrEmpty()) {
            "${item.itemId}:${item.title}${decryptBase64(byteArrayOf(), 63)}${item.closeText}]"
        } else {
            buildString {
                append("${item.itemId}:${item.title}${decryptBase64(byteArrayOf(), 244)}${item.closeText}")
                append(decryptBase64(byteArrayOf(), 166))
                // Paths passed the isNullOrEmpty check above, and each path is joined unchanged.
                append(item.paths!!.joinToString(NativeStringDecoder.decode(byteArrayOf(47), 232), transform = PassThroughStringMapper))
                append(")")
            }
        }
        return desc
    }
}
