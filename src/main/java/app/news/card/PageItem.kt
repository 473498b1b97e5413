package app.news.card

import android.os.Parcel
import android.os.Parcelable

/** A news channel: its key (the content SDK's channel id, where it is a number) and its name. */
class PageItem(val key: String, val name: String) : Parcelable {

    val channelId: String? get() = key

    val text: String get() = name

    override fun equals(other: Any?): Boolean = other is PageItem && other.key == key && other.name == name

    override fun hashCode(): Int = key.hashCode() * 31 + name.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PageItem> {
        override fun createFromParcel(source: Parcel) = PageItem(source.readString()!!, source.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PageItem>(size)
    }
}
