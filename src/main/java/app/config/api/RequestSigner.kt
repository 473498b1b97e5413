/*
 * Builds device and app parameter lists and signs them for requests. Each signing method sorts the
 * caller's list in place by key, joins the non-empty pairs into a query string, appends a decoded
 * fragment and the app key from AppInitializer.appInfoInstance, and takes the MD5 hex of the UTF-8
 * bytes. Two of them then append the digest, and optionally a type, to the same list and return
 * the whole query as Base64url, while calculateSignature returns only the digest.
 */
package app.config.api

import app.bootstrap.AppInitializer
import app.crypto.strings.decryptBase64
import app.text.builder.TextBuilder
import com.m.codec.NativeStringDecoder
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {
    /**
     * Orders pairs by key alone, with null pairs last. Because sortWith is stable, pairs that
     * share a key keep the order they came in, so duplicate keys are signed in the order supplied.
     */
    private object PairKeyComparator : Comparator<Pair<String, String>?> {
        override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int {
            if (a == null && b == null) return 0
            if (a == null) return 1
            if (b == null) return -1
            return a.first.compareTo(b.first)
        }
    }

    /**
     * Pairs with an empty key or value are dropped, so ("a","1"), ("b",""), ("c","3") yield "a=1"
     * and "c=3" joined by the decoded separator. Values are inserted without escaping.
     */
    private fun buildQueryString(params: List<Pair<String, String>>): String {
        return params
            .asSequence()
            .filter { (key, value) -> key.isNotEmpty() && value.isNotEmpty() }
            .joinToString(NativeStringDecoder.decodeString(byteArrayOf(), 144)) { (key, value) -> "$key=$value" }
    }

    /**
     * Returns the list unsorted, since the signing methods sort it. The timestamp is read on each
     * call, so two calls a millisecond apart produce different signatures.
     */
    fun getBaseParams(): List<Pair<String, String>> {
        val self = AppInitializer.appInfoInstance
        return arrayListOf(
            decryptBase64(byteArrayOf(), 160) to self.deviceModel,
            NativeStringDecoder.decodeString(byteArrayOf(), 82) to self.macAddress,
            NativeStringDecoder.decodeString(byteArrayOf(), 87) to self.appId,
            decryptBase64(byteArrayOf(), 174) to self.processName,
            decryptBase64(byteArrayOf(), 71) to decryptBase64(byteArrayOf(), 53),
            NativeStringDecoder.decodeString(byteArrayOf(), 21) to System.currentTimeMillis().toString(),
            NativeStringDecoder.decodeString(byteArrayOf(), 111) to self.channel,
            NativeStringDecoder.decodeString(byteArrayOf(), 150) to self.deviceId,
            NativeStringDecoder.decodeString(byteArrayOf(), 108) to self.oaid,
            NativeStringDecoder.decodeString(byteArrayOf(), 114) to self.versionName,
            NativeStringDecoder.decodeString(byteArrayOf(), 3) to self.uuid
        )
    }

    fun getMinimalParams(): List<Pair<String, String>> {
        val current = AppInitializer.appInfoInstance
        return arrayListOf(
            decryptBase64(byteArrayOf(), 212) to current.appId,
            decryptBase64(byteArrayOf(), 173) to current.processName,
            NativeStringDecoder.decodeString(byteArrayOf(), 144) to NativeStringDecoder.decodeString(byteArrayOf(), 34),
            NativeStringDecoder.decodeString(byteArrayOf(), 251) to current.channel
        )
    }

    /**
     * Sorting happens before the digest and type pairs are added. Those two pairs therefore sit
     * unsorted at the end of the returned query, and they stay in params after the call returns.
     */
    fun createSortedSignature(isSocket: Boolean, params: MutableList<Pair<String, String>>): String {
        params.sortWith(PairKeyComparator)
        val self = AppInitializer.appInfoInstance
        val text = TextBuilder.fromString(buildQueryString(params))
            .append(decryptBase64(byteArrayOf(), 160))
            .append(self.appKey)
            .toString()
        val encoded = text.encodeUtf8()
        val md5 = encoded.md5().hex()
        params.add(decryptBase64(byteArrayOf(), 123) to md5)
        // isSocket chooses which decoded type value is added next to the digest.
        val signType = if (isSocket) decryptBase64(byteArrayOf(), 107) else NativeStringDecoder.decodeString(byteArrayOf(), 200)
        params.add(decryptBase64(byteArrayOf(), 0) to signType)
        return buildQueryString(params).encodeUtf8().base64Url()
    }

    /**
     * Sorts params in place but adds nothing to it, and returns the 32-character lowercase hex MD5
     * directly.
     */
    fun calculateSignature(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PairKeyComparator)
        val self = AppInitializer.appInfoInstance
        val text = TextBuilder.fromString(buildQueryString(params))
            .append(decryptBase64(byteArrayOf(), 137))
            .append(self.appKey)
            .toString()
        return text.encodeUtf8().md5().hex()
    }

    /**
     * Follows the same steps as createSortedSignature, but uses a different decoded fragment
     * before the app key and adds no type pair.
     */
    fun createSkSignature(params: MutableList<Pair<String, String>>): String {
        params.sortWith(PairKeyComparator)
        val self = AppInitializer.appInfoInstance
        val text = TextBuilder.fromString(buildQueryString(params))
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 162))
            .append(self.appKey)
            .toString()
        val md5 = text.encodeUtf8().md5().hex()
        params.add(NativeStringDecoder.decodeString(byteArrayOf(), 136) to md5)
        return buildQueryString(params).encodeUtf8().base64Url()
    }
}
