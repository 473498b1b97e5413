/*
 * Collects digests of an installed package's signing signatures for one of three algorithm names
 * set when the object initializes. getSignatureHashes loads the signatures through
 * getPackageSignatures, formats each with computeColonDigest when the requested algorithm matches
 * one of the three, and stores the list in signatureCache. getFirstHash, getSecondHash and
 * getThirdHash return the first entry of that list. Failures are printed and turn into empty or
 * default results rather than exceptions.
 */
package app.signature.hash

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import java.security.MessageDigest
import java.util.HashMap
import java.util.Locale

object SignatureHashes {

    private val firstAlgorithm = NativeStringDecoder.decodeString(byteArrayOf(), 217)
    private val secondAlgorithm = NativeStringDecoder.decodeString(byteArrayOf(), 177)
    private val thirdAlgorithm = decryptBase64(byteArrayOf(), 202)
    private val signatureCache = HashMap<String, ArrayList<String>>()

    /**
     * 获取包名签名列表
     *
     * @param context   上下文
     * @param packgname 包名
     * @return 签名数组，获取失败时为null
     */
    private fun getPackageSignatures(context: Context, packgname: String): Array<Signature>? {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // catch below turns that into a null return.
            val packageInfo = context.packageManager
                    .getPackageInfo(packgname, PackageManager.GET_SIGNATURES)
            return packageInfo.signatures
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun computeHexDigest(signature: Signature, algorithm: String): String {
        val sigBytes = signature.toByteArray()
        var hexDigest = NativeStringDecoder.decodeString(byteArrayOf(), 231)
        try {
            // MessageDigest.getInstance throws NoSuchAlgorithmException for an unknown name
            // instead of returning null, so that case ends in the catch and the initial value is
            // returned.
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(sigBytes)
                val sb = StringBuilder()
                for (b in digest) {
                    // Adding 0x100 to the unsigned byte forces a three-digit hex string, so
                    // substring(1, 3) keeps exactly two digits with a leading zero: byte 10 gives
                    // "10a", then "0a"; byte -1 masks to 255, giving "1ff", then "ff".
                    val h = Integer.toHexString(0x0100 + (b.toInt() and 0x00FF)).substring(1, 3)
                    sb.append(h)
                }
                hexDigest = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hexDigest
    }

    private fun computeColonDigest(signature: Signature, algorithm: String): String {
        val sigBytes = signature.toByteArray()
        var colonDigest = NativeStringDecoder.decodeString(byteArrayOf(), 145)
        try {
            val messageDigest = MessageDigest.getInstance(algorithm)
            if (messageDigest != null) {
                val digest = messageDigest.digest(sigBytes)
                val sb = StringBuilder()
                for (b in digest) {
                    val h = Integer.toHexString(0x0100 + (b.toInt() and 0x00FF)).substring(1, 3)
                        .uppercase(Locale.getDefault())
                    // Each byte becomes two uppercase hex digits followed by the separator string
                    // from decryptBase64.
                    sb.append(h).append(decryptBase64(byteArrayOf(), 127))
                }
                // drop the trailing separator
                sb.setLength(sb.length - 1)
                colonDigest = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return colonDigest
    }

    fun getSignatureHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        // A null context or algorithm yields null, unlike an uninstalled package, which yields an
        // empty list.
        if (context == null || algorithm == null) return null
        if (signatureCache[packageName] != null) {
            return signatureCache[packageName]
        }
        val signatureHashes = ArrayList<String>()
        try {
            val signatures = getPackageSignatures(context, packageName)
            if (signatures != null) {
                for (signature in signatures) {
                    // This initial value from decodeString is added for every signature when the
                    // algorithm is none of the three known names.
                    var digest = NativeStringDecoder.decodeString(byteArrayOf(), 3)
                    if (firstAlgorithm == algorithm ||
                            secondAlgorithm == algorithm ||
                            thirdAlgorithm == algorithm) {
                        digest = computeColonDigest(signature, algorithm)
                    }
                    signatureHashes.add(digest)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        signatureCache[algorithm] = signatureHashes
        return signatureHashes
    }

    fun getFirstHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, firstAlgorithm)
        // Only the first signature's digest is returned; an empty list, from an uninstalled
        // package or a failed lookup, gives an empty string.
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getThirdHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, thirdAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    fun getSecondHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, secondAlgorithm)
        return if (hashes != null && hashes.size != 0) hashes[0] else ""
    }

    /**
     * Exposes the decoded name so callers can pass the same value to getSignatureHashes and reach
     * the computeColonDigest branch.
     */
    fun getFirstAlgorithm(): String {
        return firstAlgorithm
    }

    fun getSecondAlgorithm(): String {
        return secondAlgorithm
    }

    fun getThirdAlgorithm(): String {
        return thirdAlgorithm
    }
}
