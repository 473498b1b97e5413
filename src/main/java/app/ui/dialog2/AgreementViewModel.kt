/*
 * Builds the header, body and footer texts of an agreement dialog and publishes them through
 * LiveData for a view to observe. loadAllTexts fills all three in turn. Body and footer pass a
 * string resource through buildLinkedText, which makes two keywords clickable; each click reports
 * an event and starts sharing. The header underlines the app name, and clicking it does nothing.
 * Both span classes underline their text; they differ in where the color comes from and in whether
 * the tap highlight is cleared.
 */
package app.ui.dialog2

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.bootstrap.AppInitializer
import app.bootstrap.StatsReporter
import app.crash.window.AppShareHelper
import app.crypto.strings.decryptBase64
import app.packageinfo.ThemeColors
import app.startup.monitor.AppHolder
import app.viewmodel.BaseViewModel
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

/**
 * 协议弹窗的 ViewModel：
 * - 使用 MutableLiveData 提供标题、正文和底部文本
 */
class AgreementViewModel : BaseViewModel() {

    // ===================== 内部事件处理 =====================


    class LinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {

        /**
         * Runs the supplied callback on tap; the widget is ignored.
         */
        override fun onClick(widget: View) = action()

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // format it recognizes.
            ds.color = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(),130)) // 链接颜色
            ds.isUnderlineText = true      // 显示下划线
        }
    }

    /**
     * 自定义链接样式
     * 点击后无高亮背景、有下划线、使用主题色
     */
    class PlainLinkSpan(
        private val action: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Setting highlightColor to 0 before the callback stops the TextView from drawing a
            // tinted background behind the tapped span.
            if (widget is TextView) widget.highlightColor = 0
            action()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The primary color is looked up on every redraw, using the application context from
            // AppHolder.
            ds.color = ThemeColors.getPrimaryColor(AppHolder.getContext())
            ds.isUnderlineText = true
        }
    }


    /**
     * 为第一次出现的关键字设置点击样式（无高亮背景）
     */
    private fun applyPlainLink(builder: SpannableStringBuilder, target: String, action: () -> Unit) {
        // Only the first match is styled: with text "see Terms" and target "Terms", start is 4 and
        // the span covers 4 to 9. With no match the builder is left unchanged.
        val start = builder.indexOf(target)
        if (start == -1) return
        builder.setSpan(PlainLinkSpan(action), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * 应用带下划线的可点击文字样式
     */
    private fun applyUnderlinedLink(builder: SpannableStringBuilder, target: String, action: () -> Unit) {
        val start = builder.indexOf(target)
        if (start == -1) return
        builder.setSpan(LinkSpan(action), start, start + target.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** 可观察文本 */
    val headerText = MutableLiveData<CharSequence>()
    val bodyText = MutableLiveData<CharSequence>()
    val footerText = MutableLiveData<CharSequence>()

    /**
     * 根据原始文字构造 SpannableStringBuilder（为两个关键字设置下划线和点击事件）
     * @param base 原始字符串
     * @return SpannableStringBuilder
     */
    fun buildLinkedText(base: CharSequence): SpannableStringBuilder {

        val builder = SpannableStringBuilder(base)
        // Each keyword click sends a stats event first and then starts sharing; the second keyword
        // uses the channel variant of sharing.
        applyPlainLink(builder, NativeStringDecoder.decodeString(byteArrayOf(), 231)) {
            StatsReporter.sendEvent(NativeStringDecoder.decodeString(byteArrayOf(), 63))
            AppShareHelper.shareApp()
        }

        applyPlainLink(builder, NativeStringDecoder.decodeString(byteArrayOf(), 52)) {
            StatsReporter.sendEvent(decryptBase64(byteArrayOf(), 42))
            AppShareHelper.shareAppWithChannel()

        }
        return builder
    }

    fun release() {
    }

    fun loadBodyText() {
        val bodyBase = AppHolder.getString(R.string.ip0)
        val bodyFullText = bodyBase
        val spanned = buildLinkedText(bodyFullText)
        // Assigning a LiveData value must happen on the main thread.
        bodyText.value = spanned
    }

    fun loadHeaderText() {
        // 拼接标题文字
        val headerText1 = NativeStringDecoder.decodeString(byteArrayOf(),225) + AppInitializer.getAppName()
        val headerSpanned = SpannableStringBuilder(headerText1)
        // indexOf finds the first occurrence, so if the prefix already contains the app name, that
        // earlier copy is the one underlined.
        applyUnderlinedLink( headerSpanned,AppInitializer.getAppName().toString()
        ) {
        }
        headerText.value = headerSpanned
    }


    /**
     * Each loader overwrites only its own LiveData, so calling this again replaces the earlier
     * texts.
     */
    fun loadAllTexts() {
        loadHeaderText()
        loadBodyText()
        loadFooterText()
    }

    fun loadFooterText() {
        val footerBase = AppHolder.getString(R.string.n2p)
        val footerSpanned = buildLinkedText(footerBase)
        footerText.value = footerSpanned
    }
}
