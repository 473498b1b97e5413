/*
 * Describes an app package by name, ApplicationInfo or tag. Each factory sets only one of the
 * three, leaving the others at their defaults. Equality and hashing combine all three fields, and
 * toString joins them with decoded separator text.
 */
package app.packageinfo

import android.content.pm.ApplicationInfo
import com.oh.xbt.StringDecoder
import app.crypto.text.TextBuilder
import app.common.text.codec.impl.TextDecoder

/**
 * The constructor is private, so instances come only from the Factory methods.
 */
class AppPackage private constructor() {
  @Transient var name = ""
  @Transient var applicationInfo: ApplicationInfo? = null
  @Transient var tag = ""

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (AppPackage::class.java != other?.javaClass) return false

    other as AppPackage

    if (name != other.name) return false
    if (applicationInfo != other.applicationInfo) return false
    if (tag != other.tag) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (applicationInfo?.hashCode() ?: 0)
    result = 31 * result + tag.hashCode()
    return result
  }

  override fun toString(): String {
    val builder =
        StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 165))
            .append(name)
            .append(TextDecoder.decode(byteArrayOf(), 114))
    val result =
        builder
            .append(applicationInfo?.packageName)
            .append(StringDecoder.decode(byteArrayOf(), 48))
            .append(tag)
    return TextBuilder.appendAndBuild(byteArrayOf(73, 96), 39, result)
  }

  companion object Factory {

    @JvmStatic
    fun fromApplicationInfo(applicationInfo: ApplicationInfo): AppPackage {
      return AppPackage().apply { this.applicationInfo = applicationInfo }
    }

    @JvmStatic
    fun fromName(name: String): AppPackage {
      return AppPackage().apply { this.name = name }
    }

    @JvmStatic
    fun fromTag(tag: String): AppPackage {
      return AppPackage().apply { this.tag = tag }
    }
  }
}
