/*
 * Builds signed request parameter strings from app info. buildParams supplies a base list of
 * key/value pairs. signParams, signParamsWithFlag and md5Sign sort the caller's list by key in
 * place, join its non-empty pairs, append a separator and the app key, and take the MD5 hex of
 * that text. The two sign methods then add the hash, and for the flag variant one more pair, to
 * the same list and return the joined pairs Base64url-encoded.
 */
package app.base.core.common.sign

import app.base.core.common.ConsentSettings
import app.common.text.codec.impl.TextDecoder
import app.support.text.builder.StringHelper
import com.oh.xbt.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object SignatureBuilder {
    /**
     * Pairs with an empty key or value are dropped, so they are left out of both the hashed text
     * and the encoded output.
     */
    private fun joinParams(params: List<Pair<String, String>>): String =
        params.asSequence()
            .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
            .joinToString(TextDecoder.decode(byteArrayOf(), 81)) { "${it.first}=${it.second}" }

    fun buildParams(): MutableList<Pair<String, String>> {
        val s = ConsentSettings.appInfo()
        return mutableListOf(
            TextDecoder.decode(byteArrayOf(), 246) to s.packageName(),
            StringDecoder.decode(byteArrayOf(), 44) to s.versionName(),
            TextDecoder.decode(byteArrayOf(), 17) to s.appId,
            StringDecoder.decode(byteArrayOf(), 107) to s.versionCode(),
            TextDecoder.decode(byteArrayOf(), 95) to StringDecoder.decode(byteArrayOf(), 179),
            StringDecoder.decode(byteArrayOf(), 128) to System.currentTimeMillis().toString(),
            TextDecoder.decode(byteArrayOf(), 201) to s.channel,
            TextDecoder.decode(byteArrayOf(), 245) to s.deviceId,
            StringDecoder.decode(byteArrayOf(), 106) to s.oaid,
            StringDecoder.decode(byteArrayOf(), 157) to s.brand(),
            TextDecoder.decode(byteArrayOf(), 229) to s.model()
        )
    }

    fun signParams(params: MutableList<Pair<String, String>>): String {
        // Sorting by key first makes the hash independent of the order in which the caller added
        // pairs.
        params.sortWith(PAIR_ORDER)
        val s = ConsentSettings.appInfo()
        val md5 = StringHelper.builderOf(joinParams(params))
            .append(TextDecoder.decode(byteArrayOf(), 154)).append(s.appKey).toString()
            .encodeUtf8().md5().hex()
        // The hash pair is added after hashing, so the MD5 does not cover it, and it sits at the
        // end whatever its key.
        params.add(TextDecoder.decode(byteArrayOf(), 215) to md5)
        return joinParams(params).encodeUtf8().base64Url()
    }

    fun signParamsWithFlag(flag: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_ORDER)
        val s = ConsentSettings.appInfo()
        val md5 = StringHelper.builderOf(joinParams(params))
            .append(TextDecoder.decode(byteArrayOf(), 105)).append(s.appKey).toString()
            .encodeUtf8().md5().hex()
        params.add(TextDecoder.decode(byteArrayOf(), 159) to md5)
        // Like the hash, the flag pair is added after hashing, so the signature does not cover it.
        params.add(StringDecoder.decode(byteArrayOf(), 194) to flag.let { if (it) StringDecoder.decode(byteArrayOf(), 63) else StringDecoder.decode(byteArrayOf(), 110) })
        return joinParams(params).encodeUtf8().base64Url()
    }

    /**
     * Returns a fresh empty list for callers to fill before signing.
     */
    fun emptyParams() = ConsentSettings.appInfo().let { mutableListOf<Pair<String, String>>() }

    /**
     * Computes the same kind of hash as the sign methods and returns it as hex, leaving the sorted
     * list without a hash pair.
     */
    fun md5Sign(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PAIR_ORDER)
        val s = ConsentSettings.appInfo()
        return StringHelper.builderOf(joinParams(params))
            .append(TextDecoder.decode(byteArrayOf(), 146)).append(s.appKey).toString()
            .encodeUtf8().md5().hex()
    }

    /**
     * Compares by key only, so pairs that share a key keep their relative order under the stable
     * list sort; null pairs would sort last.
     */
    private val PAIR_ORDER = Comparator<Pair<String, String>> { a, b ->
        when {
            a == null && b == null -> 0
            a == null -> 1
            b == null -> -1
            else -> a.first.compareTo(b.first)
        }
    }
}
