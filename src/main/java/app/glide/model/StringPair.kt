/*
 * Value pair of two strings with field-wise equality and hashing; GlideConfigModule registers it
 * as a model that ZipStreamLoader turns into an InputStream.
 */
package app.glide.model

import com.m.codec.zXgq

class StringPair private constructor(val first: String, val second: String) {

  override fun equals(other: Any?): Boolean {
    // Null or any other type yields false.
    val pair = other as? StringPair ?: return false
    return first == pair.first && second == pair.second
  }

  override fun hashCode(): Int {
    // For example, first "a" (97) and second "b" (98) give 97*31+98 = 3105.
    return first.hashCode() * 31 + second.hashCode()
  }

  override fun toString(): String {
    return zXgq.oooO0O0o(byteArrayOf(), 166) + first +
      oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o.oooO0O0o(byteArrayOf(), 221) +
      second
  }

  companion object Factory {

    @JvmStatic fun of(
      first: String,
      second: String
    ): StringPair = StringPair(first, second)
  }
}
