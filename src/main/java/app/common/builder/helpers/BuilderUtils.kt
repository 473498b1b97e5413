package app.common.builder.helpers

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object BuilderUtils {
    fun accumulateHash(value: Any?, result: Int, multiplier: Int): Int =
        (result + (value?.hashCode() ?: 0)) * multiplier

    fun finishString(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()
}
