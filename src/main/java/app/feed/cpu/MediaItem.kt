/*
 * Holds one media entry whose fields map to short Gson keys. It can split its image field into a
 * list of URLs and render all its fields as labelled text.
 */
package app.feed.cpu

import app.common.crypto.strings.cipher.StringCrypt
import app.common.text.builder.BuilderUtils
import com.google.gson.annotations.SerializedName as PrefKey
import com.m.codec.StringDecoder
import java.io.Serializable

class MediaItem : Serializable {

    @PrefKey("f")
    var format: String = ""


    @PrefKey("u")
    var url: String = ""


    @PrefKey("t")
    var title: String = ""

    @PrefKey("p")
    var path: String = ""

    @PrefKey("i")
    var imageUrl: String = ""

    /**
     * Kept as a String exactly as received, so callers must parse it themselves before using it as
     * a number.
     */
    @PrefKey("cmt_num")
    var commentCount: String = ""


    /**
     * Nullable, unlike the fields above, so readers must handle null even though the default is
     * empty.
     */
    @PrefKey("display")
    var displayName: String? = ""


    @PrefKey("c")
    var category: String? = ""

    /**
     * Splits imageUrl on the separator StringDecoder returns for key 87 and copies each piece into
     * a new list. The emptiness check makes an empty imageUrl give an empty list, not a list
     * holding one empty entry.
     */
    fun getImageUrls(): List<String> {
        val acc = ArrayList<String>()
        if (imageUrl.isNotEmpty()) {
            imageUrl.split(StringDecoder.decodeString(byteArrayOf(), 87))
                .forEach {
                    acc.add(it)
                }
        }
        return acc
    }

    /**
     * Appends each field after its decoded label, then hands category and the closing ')' to
     * BuilderUtils.appendAndBuild, which produces the result.
     */
    override fun toString(): String {
        return BuilderUtils.appendAndBuild(StringBuilder()
            .append(StringCrypt.decryptBase64(byteArrayOf(), 249)).append(format)
            .append(StringDecoder.decodeString(byteArrayOf(), 74)).append(url)
            .append(StringCrypt.decryptBase64(byteArrayOf(), 107)).append(title)
            .append(StringDecoder.decodeString(byteArrayOf(), 69)).append(path)
            .append(StringCrypt.decryptBase64(byteArrayOf(), 174)).append(imageUrl)
            .append(StringDecoder.decodeString(byteArrayOf(), 82)).append(commentCount)
            .append(StringDecoder.decodeString(byteArrayOf(), 145)).append(displayName)
            .append(StringDecoder.decodeString(byteArrayOf(), 189)), category, ')')
    }
}
