package app.text.span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Styles the parts of a text: each setter marks the first place of each given part. */
class SpannedTextBuilder {
    private val text = StringBuilder()
    private val spans = mutableListOf<Pair<Any, String>>()

    fun appendText(part: String) {
        text.append(part)
    }

    /** Size in dp. */
    fun setSize(size: Int, vararg parts: String) = parts.forEach { spans.add(AbsoluteSizeSpan(size, true) to it) }

    fun setColor(color: Int, vararg parts: String) = parts.forEach { spans.add(ForegroundColorSpan(color) to it) }

    /** A Typeface style: bold, italic or both. */
    fun setStyle(style: Int, vararg parts: String) = parts.forEach { spans.add(StyleSpan(style) to it) }

    val result: SpannableString
        get() {
            val spannable = SpannableString(text)
            for ((span, part) in spans) {
                val start = text.indexOf(part)
                if (part.isNotEmpty() && start >= 0) {
                    spannable.setSpan(span, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            return spannable
        }
}
