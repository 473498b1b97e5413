/*
 * Shows a full-screen, transparent, undimmed dialog whose content is a page that the Navigator
 * singleton builds for a page key, and reports that page's events to a caller. The companion
 * factories set the arguments and callback before the fragment is shown, and createBinding and
 * onViewCreated read those arguments, so the fragment must be made through them. onViewCreated
 * decides whether the page can be shown. showPage forwards each page event to the callback and
 * reacts to load, cancel and close. onDismiss sends one final CLOSED event unless the callback was
 * already cleared.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.ad.banner.host.ViewGroupHost
import app.ads.manager.Navigator
import app.builder.BuilderUtils
import app.crash.window.LogHelper
import app.crash.window.WindowStyler
import app.config.AppConfig
import app.crypto.strings.decryptBase64
import app.databinding.layouts.prompt.PromptDialogBinding
import app.promo.view.PromoCardView
import app.reactive.fragment.BaseDialogFragment2
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.session.SessionHost
import app.state.ResultCallback
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

/**
 * Full-screen dialog that hosts a page created by [Navigator].
 */
class PromptDialogFragment : BaseDialogFragment2() {
    /**
     * The four constructor values fix the dialog's behaviour, while the three body properties
     * change at runtime and, being outside the constructor, take no part in equals, hashCode, copy
     * or toString.
     */
    data class DialogArgs(
        val pageKey: String,
        val cancelable: Boolean,
        val closeOnTap: Boolean,
        val showClose: Boolean
    ) {
        /**
         * The key and value are added to the page only when both are non-empty, so setting just
         * one of them has no effect.
         */
        var paramKey: String? = null
        var paramValue: String? = null
        var loaded: Boolean = false
    }

    /**
     * Set only by create; createBinding and onViewCreated read it, and reading it before create
     * has run throws.
     */
    private lateinit var args: DialogArgs
    /**
     * Cleared after a page-side CLOSED event, so onDismiss then finds null and does not report a
     * second CLOSED.
     */
    private var callback: ResultCallback<StateEvent<ScreenRequest>>? = null
    private lateinit var binding: PromptDialogBinding

    override fun getTheme(): Int = R.style.PromptDialogTheme

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PromptDialogBinding.inflate(inflater, container, false)
        // The factory newInstance passes cancelable as showClose, so there the hint is visible
        // only for cancelable dialogs; it is hidden again once the page loads.
        if (args.showClose) {
            binding.hintView.visibility = View.VISIBLE
        } else {
            binding.hintView.visibility = View.GONE
        }
        return binding
    }

    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun gravity(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun backgroundDrawable(): Drawable {
        return ResourcesCompat.getDrawable(
            resources,
            android.R.color.transparent,
            null
        )!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A dim amount of zero leaves the screen behind the dialog undarkened, which together
            // with the transparent background lets only the page itself show.
            window?.setDimAmount(0f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reads the callback into a local so the same reference is checked and then called, and
        // the reason text depends on whether the page ever reported LOADED.
        val temp = callback
        if (temp != null) {
            val reason = if (args.loaded) {
                decryptBase64(byteArrayOf(), 48)
            } else {
                NativeStringDecoder.decodeString(byteArrayOf(), 45)
            }
            temp.accept(StateEvent(ScreenRequest(args.pageKey), EventType.CLOSED, reason))
        }
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDialog()?.window?.let { window ->
            WindowStyler.setImmersiveMode(window)
        }
        
        val key = args.pageKey
        val cancelable = args.cancelable
        // An empty key, or a missing page for a non-cancelable dialog, closes the dialog
        val canShow: Boolean
        LogHelper.logInfo(
            decryptBase64(byteArrayOf(), 194),
            StringBuilder()
                .also { BuilderUtils.appendDecoded(byteArrayOf(), 176, it, key) }
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 196))
                .append(cancelable)
                .toString()
        )
        if (key.isEmpty()) {
            LogHelper.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 206),
                decryptBase64(byteArrayOf(), 5)
            )
            canShow = false
        } else if (!cancelable && !Navigator.getInstance().hasPage(key)) {
            LogHelper.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 141),
                NativeStringDecoder.decodeString(byteArrayOf(), 146)
            )
            Navigator.getInstance().navigateQuietly(key)
            canShow = false
        } else {
            canShow = true
        }
        if (canShow) {
            showPage(key)
        } else {
            // The refusal paths here and the close-button path all set result code -2 before
            // dismissing.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Called only from the LOADED branch, so before the page loads the close button has no
     * listener. Dialogs made by newInstance have closeOnTap false, so a tap there only logs.
     */
    private fun bindCloseButton() {
        binding.closeButton.setOnClickListener {
            LogHelper.logInfo(
                decryptBase64(byteArrayOf(), 249),
                NativeStringDecoder.decodeString(byteArrayOf(), 61)
            )
            if (args.closeOnTap) {
                setResultCode(-2)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showPage(key: String) {
        val container = binding.container
        // The first lambda configures the page request before creation, and the second receives
        // every event the page later emits.
        Navigator.getInstance().createPage(key, ViewGroupHost(container), this,
            {
                // Each page gets a fresh PromoCardView as its detail.
                it.detail = PromoCardView()
                val paramKey = args.paramKey
                val paramValue = args.paramValue
                if (!paramKey.isNullOrEmpty() && !paramValue.isNullOrEmpty()) {
                    it.addParam(paramKey, paramValue)
                }
            },
            {
            LogHelper.logInfo(
                NativeStringDecoder.decodeString(byteArrayOf(), 249),
                AppConfig.instance.statusText() + decryptBase64(byteArrayOf(), 166) + it
            )
            // When the fragment has no activity, both comparisons are null != true, which is true,
            // so events are still forwarded.
            val avail = (activity?.isFinishing != true && activity?.isDestroyed != true)
            if (avail) {
                // The callback sees every event, including CLOSED, before the type-specific
                // handling below.
                callback?.accept(it)
                when (it.type) {
                    EventType.LOADED -> {
                        binding.hintView.visibility = View.GONE
                        args.loaded = true
                        bindCloseButton()
                    }
                    EventType.CANCELED -> {
                        (activity as? SessionHost)?.setSessionEnabled(false)
                    }
                    EventType.CLOSED -> {
                        callback = null
                        dismissAllowingStateLoss()
                    }
                    else -> {}
                }
            } else {
                // With a finishing or destroyed activity the event is dropped and the dialog
                // closes; onDismiss then still reports CLOSED if the callback is set.
                dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 183)

        /**
         * Builds args with closeOnTap false and showClose equal to cancelable, and wraps the
         * caller's callback so it receives only the event type.
         */
        @JvmStatic
        fun newInstance(
            key: String,
            cancelable: Boolean = true,
            callback: ResultCallback<EventType>
        ): PromptDialogFragment = create(
            DialogArgs(key, cancelable, false, cancelable),
            DialogCallback(callback)
        )

        @JvmStatic
        fun create(
            args: DialogArgs,
            callback: ResultCallback<StateEvent<ScreenRequest>>
        ): PromptDialogFragment = PromptDialogFragment().apply {
            this.args = args
            this.callback = callback
        }
    }

    /**
     * Adapts a callback that takes only an EventType by forwarding the type of each StateEvent and
     * discarding the request and reason.
     */
    class DialogCallback(
        private val callback: ResultCallback<EventType>
    ): ResultCallback<StateEvent<ScreenRequest>> {
        override fun accept(t: StateEvent<ScreenRequest>) {
            callback.accept(t.type)
        }
    }
}
