package app.net.model

import android.text.format.Formatter
import app.binding.mapper3.bind.CleanBinding
import app.crypto.builder.BuilderUtils
import app.ui.base.DataBindingDialogFragment
import app.ui.util.setOnClick
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

/**
 * Summary screen: file list size and button to start scanning.
 */
class SizeSummaryFragment(private val usedBytes: Long, val totalBytes: Long) :
    DataBindingDialogFragment<CleanBinding>(R.layout.j75) {

    /**
     * Invoked when the View that is returned from `onCreateView()`
     * is being released by the system.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Fills in the used and total sizes and wires the clean button.
     */
    override fun bindViews() {

        binding.cleanButton.setOnClick {
            showPage(1)
        }

        binding.usedText.text = Formatter.formatFileSize(context, usedBytes) + NativeStringDecoder.decode(byteArrayOf(), 3)

        binding.totalText.text = Formatter.formatFileSize(context, totalBytes) + NativeStringDecoder.decode(byteArrayOf(), 203)

        // Maps the used size to a displayed percentage, capped at 99.
        val usedRatio: Float = usedBytes / (1e8f)
        val percentage: Int = when {
            usedRatio < 0.375 -> (usedRatio * 250).toInt()
            usedRatio < 0.5 -> 95
            usedRatio < 1.0f -> 98
            else -> 99
        }
        val builder = StringBuilder()
        BuilderUtils.appendDecoded(byteArrayOf(), 236, builder, percentage)
        builder.append(NativeStringDecoder.decode(byteArrayOf(), 12))
        binding.percentText.text = builder.toString()
    }
}
