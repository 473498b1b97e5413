/*
 * Holds up to four SDK tab settings, each an optional SdkTab filled from the JsonField keys tab1
 * to tab4 and left null unless set. SdkTab keeps five string fields, all starting empty. The
 * companion exposes six decoded strings as static Java fields, computed once when the companion is
 * initialized.
 */
package app.ads.config3

import app.crypto.strings.decryptBase64
import app.crypto.builder.TextBuilder
import app.ads.config3.JsonField as PrefKey
import com.m.codec.NativeStringDecoder

class PromoConfig {

    class SdkTab {

        @PrefKey(value = "type")
        var type = ""

        @PrefKey(value = "sdkType")
        var sdkType = ""

        @PrefKey(value = "sdkAppid")
        var sdkAppid = ""

        @PrefKey(value = "sdkCode")
        var sdkCode = ""

        @PrefKey(value = "promoteld")
        var promoteld = ""

        // promoteld is not part of equality
        override fun equals(other: Any?): Boolean {
            // A non-SdkTab argument, null included, goes to the identity check inherited from Any,
            // which is false because it cannot be this instance.
            return if (other is SdkTab) type == other.type &&
                sdkType == other.sdkType &&
                sdkAppid == other.sdkAppid &&
                sdkCode == other.sdkCode
            else
                super.equals(other)
        }

        /**
         * Mixes the four fields that equals compares, so equal tabs share a hash. For example,
         * type "a" (97), sdkType "b" (98), sdkAppid "c" (99) and sdkCode "d" (100) give 97, then
         * 3105, then 96354, then 2987074.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Interleaves decoded labels with all five fields, promoteld included, in declaration
            // order, and passes the builder on unfinished.
            val builder = StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 154))
                .append(type)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 89))
                .append(sdkType)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 184))
                .append(sdkAppid)
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 192))
                .append(sdkCode)
                .append(decryptBase64(byteArrayOf(), 145))
                .append(promoteld)
            // the helper appends the closing part and builds the string
            return TextBuilder.appendDecodedAndBuild(byteArrayOf(), 43, builder)
        }
    }

    @PrefKey(value = "tab1")
    var tab1: SdkTab? = null

    @PrefKey(value = "tab2")
    var tab2: SdkTab? = null

    @PrefKey(value = "tab3")
    var tab3: SdkTab? = null

    @PrefKey(value = "tab4")
    var tab4: SdkTab? = null

    companion object {
        @JvmField
        val key1: String = NativeStringDecoder.decodeString(byteArrayOf(), 176)
        @JvmField
        val key2: String = decryptBase64(byteArrayOf(), 199)
        @JvmField
        val key3: String = NativeStringDecoder.decodeString(byteArrayOf(), 1)
        @JvmField
        val key4: String = NativeStringDecoder.decodeString(byteArrayOf(), 95)
        @JvmField
        val key5: String = decryptBase64(byteArrayOf(), 69)
        @JvmField
        val key6: String = NativeStringDecoder.decodeString(byteArrayOf(), 233)
    }

}
