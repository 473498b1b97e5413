/*
 * Immutable-by-construction value model carrying a label, an optional ApplicationInfo and a path,
 * created only through the three factories, each of which fills one field and leaves the others
 * empty or null. Equality and hashCode combine all three fields, which matters because Glide uses
 * models as cache keys; GlideConfigModule registers this type for Drawable loading. The fields are
 * mutable vars, so changing one after a load alters the key. @Transient keeps them out of
 * serialization.
 */
package app.glide.model

import android.content.pm.ApplicationInfo
import com.m.codec.zXgq

class AppInfoModel private constructor(
  @Transient var label: String,
  @Transient var applicationInfo: ApplicationInfo?,
  @Transient var path: String
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (javaClass != other?.javaClass) {
      return false
    }
    other as AppInfoModel
    if (label != other.label) {
      return false
    }
    if (applicationInfo != other.applicationInfo) {
      return false
    }
    if (path != other.path) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    // A null ApplicationInfo contributes 0, so two ofLabel models with equal labels hash
    // identically.
    result = 31 * result + (applicationInfo?.hashCode() ?: 0)
    result = 31 * result + path.hashCode()
    return result
  }

  override fun toString(): String {
    // Concatenates label, the package name (null when applicationInfo is absent) and path between
    // separator strings.
    val builder = StringBuilder()
      .append(zXgq.oooO0O0o(byteArrayOf(), 240))
      .append(label).append(zXgq.oooO0O0o(byteArrayOf(), 1))
      .append(applicationInfo?.packageName)
      .append(zXgq.oooO0O0o(byteArrayOf(), 169)).append(path)
    return oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o.oooOoOoO(byteArrayOf(), 195, builder)
  }

  companion object Factory {

    @JvmStatic fun ofLabel(label: String): AppInfoModel {
      // Path is set to the empty string, not null, so equals and hashCode never need a null check
      // on it.
      return AppInfoModel(label = label, applicationInfo = null, path = "")
    }

    @JvmStatic fun ofApplicationInfo(applicationInfo: ApplicationInfo): AppInfoModel {
      return AppInfoModel(
        label = "",
        applicationInfo = applicationInfo,
        path = ""
      )
    }

    @JvmStatic fun ofPath(path: String): AppInfoModel {
      return AppInfoModel(
        label = "",
        applicationInfo = null,
        path = path
      )
    }
  }
}
