import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object BuilderUtils {
    object TextBuilder {
        fun appendAndBuild(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
            builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

        fun finishBuild(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
            builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()
    }
}
