/*
 * Holds one news feed card as Gson maps it from JSON: a numeric kind code held in type, text
 * fields, an image list, a jump target and hot-topic fields. Each field has a default, so a card
 * made with the no-argument constructor, or parsed from JSON that lacks some keys, keeps those
 * defaults. The cache field sits outside both Gson and parcelling. The card is Parcelable through
 * its own CREATOR, which builds a fresh default card whatever the parcel holds.
 */
package app.news.card

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.state.ResultCallback
import app.crypto.strings.StringDecoder
import com.m.codec.NativeStringDecoder
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
open class NewsCard : Parcelable {

    /**
     * The values below are the codes held in type, and a card whose JSON has no type key keeps
     * TYPE_NONE.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 3
        const val TYPE_AD = 4
        const val TYPE_VIDEO = 5

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsCard> {
            override fun createFromParcel(source: Parcel) = NewsCard()

            override fun newArray(size: Int) = arrayOfNulls<NewsCard>(size)
        }
    }


    @SerializedName("sdkType")
    var sdkType: String = StringDecoder.decode(byteArrayOf(), 29)

    @SerializedName("newsTab")
    var newsTab: PageItem? = null

    @SerializedName("type")
    var type = TYPE_NONE

    @SerializedName("title")
    var title: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("author")
    var author: String? = null

    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @SerializedName("brandName")
    var brandName: String? = null

    @SerializedName("updateTime")
    var updateTime: String? = null

    @SerializedName("imgList")
    var imgList: List<String>? = null


    /**
     * The JSON key isNeedDownload is bound to the needDownload property here.
     */
    @SerializedName("isNeedDownload")
    var needDownload = false


    @SerializedName("jumpUrl")
    var jumpUrl: String? = null

    @SerializedName("isClose")
    var isClose = false

    /**
     * The JVM transient flag makes Gson skip this field by default, and IgnoredOnParcel keeps it
     * out of parcelize.
     */
    @IgnoredOnParcel
    @Transient
    var cache: ResultCallback<ViewBundle>? = null

    @SerializedName("hotWord")
    var hotWord: String? = null

    @SerializedName("hotScore")
    var hotScore: Double = 0.0

    @SerializedName("hotImage")
    var hotImage: String? = null

    /**
     * A hotId of -1 is what a card keeps when its JSON gives no hotId.
     */
    @SerializedName("hotId")
    var hotId: Long = -1


    override fun toString(): String {

        // A decoded label goes before each of type, title, desc, author, updateTime, imgList and
        // jumpUrl, and ')' closes the text; null fields print as "null" and the list prints as,
        // for example, "[a, b]".
        return buildString {
            append(NativeStringDecoder.decodeString(byteArrayOf(), 138))
            append(type)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 226))
            append(title)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 153))
            append(desc)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 130))
            append(author)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 5))
            append(updateTime)
            append(StringDecoder.decode(byteArrayOf(), 178))
            append(imgList)
            append(NativeStringDecoder.decodeString(byteArrayOf(), 121))
            append(jumpUrl)
            append(')')
        }

    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    // Written out: the parcelize compiler plugin does not run under Maven's Kotlin compiler; the
    // class has no constructor properties, so the plugin writes nothing and makes a new card.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

}
