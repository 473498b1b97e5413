/*
 * Turns a byte count into text by dividing by 1024, 1048576 or 1073741824 and choosing the first
 * range that fits. Every case except plain bytes goes through a decoded format pattern and a
 * decoded unit suffix. The caller can also ask for a fixed extra suffix.
 */
package app.network.usage

import app.crypto.builder.core.BuilderUtils
import app.crypto.strings.decryptBase64
/**
 * Formats byte counts with a unit picked in steps of 1024.
 */
object SizeFormatter {
    private fun formatDecimal(value: Float): String {
        return String.format(decryptBase64(byteArrayOf(), 148), value)
    }

    /**
     * Formats [bytes]; when [withSuffix] is set, a fixed suffix is appended.
     */
    fun format(
        bytes: Long,
        withSuffix: Boolean = false
    ): String {
        // Negative counts are below 1024, so they come out as raw bytes with a B.
        val size = bytes.toFloat()
        val formatted = when {
            size < 1024.0f -> "${bytes}B"
            // For example, 1536 bytes gives 1536 / 1024 = 1.5, which is formatted and then
            // followed by a decoded two-byte suffix.
            size >= 1024.0f && bytes < 1048576.0 -> BuilderUtils.appendDecoded(
                byteArrayOf(-111, -45), 213,
                StringBuilder().append(formatDecimal(size / 1024.0f))
            )
            // For example, 3145728 bytes gives 3.0, and anything from 1073741824 up falls through
            // to the else branch.
            bytes.toDouble() >= 1048576.0 && bytes.toDouble() < 1073741824.0 -> formatDecimal(
                (bytes.toDouble() / 1048576.0).toFloat()
            ) + decryptBase64(byteArrayOf(), 131)
            else -> formatDecimal((bytes.toDouble() / 1073741824.0).toFloat()) + decryptBase64(byteArrayOf(), 177)
        }

        // The suffix is added through a builder that is seeded with the already formatted text.
        return if (withSuffix) BuilderUtils.appendDecoded(byteArrayOf(47, 124), 248, BuilderUtils.newBuilder(formatted)) else formatted
    }
}
