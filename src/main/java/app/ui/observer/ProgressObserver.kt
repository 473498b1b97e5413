/*
 * Turns a DeviceInfo2 update into the view model's binding: a progress bar with styled percentage
 * text, then a three-line styled detail block. Progress is 100 minus the host field parsed as an
 * integer. Each SpannedTextBuilder has its full text appended before styles are applied to chosen
 * substrings. Any exception stops the update silently, and views set before the failure keep their
 * new values.
 */
package app.ui.observer

import android.graphics.Color
import androidx.lifecycle.Observer
import app.feature.strings.AppResources
import app.books.model.DeviceInfo2
import app.text.span.SpannedTextBuilder
import app.crypto.strings.codec.impl.StringCipher
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class ProgressObserver(val viewModel: AdInfo2) : Observer<DeviceInfo2> {
    override fun onChanged(it: DeviceInfo2) {
        try {
            it.serial.replace(NativeStringDecoder.decodeString(byteArrayOf(), 46), "")
            // Example: a host of "30" gives 70. A non-integer host throws NumberFormatException,
            // which the catch below absorbs.
            val progress = 100 - it.host.toInt()

            val binding = viewModel.binding
            binding.progressBar.setMaxProgress(100)
            binding.progressBar.progress = progress
            val content = progress.toString() + NativeStringDecoder.decodeString(
                byteArrayOf(),
                185
            )
            val percentBuilder = SpannedTextBuilder()
            // The text is appended before the style calls, because those calls name substrings of
            // it: the number gets color, size 14 and style 1, and the decoded suffix gets only
            // size 14.
            percentBuilder.appendText(content)
            percentBuilder.setColor(Color.parseColor(NativeStringDecoder.decodeString(
                byteArrayOf(),
                27
            )), progress.toString())
            percentBuilder.setSize(14, progress.toString())
            percentBuilder.setSize(14, NativeStringDecoder.decodeString(byteArrayOf(), 85))
            percentBuilder.setStyle(1, progress.toString())
            binding.percentText.text = percentBuilder.result

            val display_info = AppResources.getString(R.string.i5r)
            val bootloader_info = AppResources.getString(
                R.string.dgq
            )
            // The three lines are joined with "\n": a formatted line containing serial, then a
            // label followed by display, then a label followed by bootloader.
            val content2 =
                AppResources.getFormattedString(R.string.mtc, it.serial) + "\n" + display_info + it.display + "\n" + bootloader_info + it.bootloader
            val detailBuilder = SpannedTextBuilder()
            detailBuilder.appendText(content2)
            // Only the three field values, not the labels, are passed as targets for size, style
            // and color.
            detailBuilder.setSize(14, it.serial, it.display, it.bootloader)
            detailBuilder.setStyle(1, it.serial, it.display, it.bootloader)
            detailBuilder.setColor(
                Color.parseColor(StringCipher.decryptBase64(
                    byteArrayOf(),
                    63
                )), it.serial, it.display, it.bootloader
            )
            binding.detailText.text = detailBuilder.result
        } catch (e: Exception) {
            // A failure from toInt or Color.parseColor ends here without any report.
            return
        }
    }
}
