/*
 * Fills a progress dialog from each observed BatteryStatus. The level becomes a progress value
 * shown on the bar and in a styled percent label. The status name, detail and note are joined with
 * resource labels into a styled detail text. Exceptions inside the try are dropped, so a failure
 * partway through leaves the dialog partly updated.
 */
package app.ui.progress.notify

import android.graphics.Typeface
import androidx.lifecycle.Observer
import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder
import app.ui.binding.linear.ProgressDialogBinding
import app.core.ui.screen.main.text.SpannableTextBuilder
import app.data.report.BatteryStatus
import app.feature.strings.AppResources
import app.common.text.codec.impl.TextDecoder

class ProgressObserver constructor(@JvmField val screen: ProgressScreen) : Observer<Any> {

    override fun onChanged(result: Any) {
        // The cast sits before the try, so a value of any other type throws out of onChanged.
        val batteryStatus = result as BatteryStatus
        val MAX_PROGRESS = 100

        try {
            // Result is not used; the call is kept as in the original flow
            batteryStatus.name.replace(TextDecoder.decode(byteArrayOf(), 80), "")
            // Progress is the remaining share of 100; for example, level 30 gives 70.
            var currentProgress = MAX_PROGRESS - batteryStatus.level.toInt()

            // A binding of another type throws here and is swallowed by the catch, leaving both
            // views unchanged.
            val progressDialogBinding = screen.binding() as ProgressDialogBinding
            progressDialogBinding.progressBar.setMaxProgress(MAX_PROGRESS.toInt())
            progressDialogBinding.progressBar.setProgress(currentProgress)

            val adsText = "${currentProgress}${StringDecoder.decode(byteArrayOf(), 207)}"
            progressDialogBinding.percentText.text = SpannableTextBuilder().apply {

                text(adsText)
                // parseColor throws IllegalArgumentException on an unparseable string, and the
                // catch absorbs it after the bar has already been set.
                color(android.graphics.Color.parseColor(TextDecoder.decode(byteArrayOf(), 125)), "$currentProgress")
                size(14, "$currentProgress")
                size(14, TextDecoder.decode(byteArrayOf(), 254))
                style(Typeface.BOLD, "$currentProgress")

            }.result

            val groupHeader = AppResources.getString2(R.string.progress_detail_label)
            val adsMessage = AppResources.getString2(R.string.progress_note_label)
            val violationType = AppResources.getFormattedString(R.string.progress_title_format, batteryStatus.name)

            // Builds three lines: the formatted title, then the detail label followed by the
            // detail, then the note label followed by the note.
            val detailPart1 = "$violationType\n$groupHeader${batteryStatus.detail}\n$adsMessage${batteryStatus.note}"
            progressDialogBinding.detailText.text = SpannableTextBuilder().apply {

                text(detailPart1)
                size(14, batteryStatus.name, batteryStatus.detail, batteryStatus.note)
                style(Typeface.BOLD, batteryStatus.name, batteryStatus.detail, batteryStatus.note)
                color(
                    android.graphics.Color.parseColor(TextDecoder.decode(byteArrayOf(), 31)),
                    batteryStatus.name, batteryStatus.detail, batteryStatus.note
                )

            }.result

        } catch (e: Exception) {
        }

    }


}
