/*
 * Turns each size update from the status model into the size label and a short run of the shared
 * progress animator toward that size's share of totalBytes; an update with a nonzero code shows a
 * toast instead.
 */
package app.net.model

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.Observer
import app.crypto.strings.decryptBase64
import app.download.progress.TaggedValue
import app.ui.util.showToast
import com.m.codec.NativeStringDecoder

/**
 * Listening for file size metadata from the data source.
 * Binding the data to the associated views.
 */
class SizeObserver(private val fragment: CleanProgressFragment, private val context: Context) :
    Observer<TaggedValue<Long>?> {
    override fun onChanged(sizeInfo: TaggedValue<Long>?) {
        if (sizeInfo == null) return
        if (sizeInfo.code != 0) {
            decryptBase64(byteArrayOf(), 125).showToast()
            return
        }

        val totalFileSize = sizeInfo.value ?: 0L
        val ref = fragment.binding.sizeText
        ref.text = Formatter.formatFileSize(context, totalFileSize) + NativeStringDecoder.decode(byteArrayOf(), 94)

        // Share of totalBytes, capped at 1: 300 of 600 bytes gives 0.5, and 900 of 600 gives 1.
        var progress: Float = totalFileSize / fragment.statusModel.totalBytes.toFloat()
        if (progress > 1.0f) progress = 1.0f

        val animator = fragment.progressAnimator
        // Starts from the animator's current value so the bar moves on instead of jumping back to
        // 0.
        val startValue = animator.animatedValue as? Float ?: 0f
        animator.duration = 200
        animator.setFloatValues(startValue, progress)
        animator.start()
    }
}
