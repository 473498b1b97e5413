/*
 * Shows a dialog whose toolbar carries a title and whose body hosts a child fragment that
 * NavRouter picks from a key, title and subtitle read from the arguments. BaseDialogFragment2
 * drives setup through the overridden hooks: createBinding stores the binding, and
 * onActivityCreated later fills it, so inflation must come first. Every dismissal passes through
 * onDismiss, which sets result code 1.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import app.crash.window.WindowStyler
import app.crypto.strings.decryptBase64
import app.feature.ui.databinding.OptionsDialogBinding
import app.reactive.fragment.BaseDialogFragment2
import app.startup.monitor.ViewModelFragment
import app.browser.NavRouter

class OptionsDialogFragment : BaseDialogFragment2() {
    companion object {
        @JvmField
        val TAG: String = NativeStringDecoder.decodeString(byteArrayOf(), 49)
        @JvmStatic
        fun newInstance(): OptionsDialogFragment {
            return OptionsDialogFragment()
        }

        /**
         * Calling dismiss here leads to onDismiss, so closing from the toolbar also sets result
         * code 1.
         */
        private fun onNavigationClick(fragment: OptionsDialogFragment, view: View) {
            fragment.dismiss()
        }
    }
    @JvmField
    var title: String = ""
    @JvmField
    var key: String = ""
    @JvmField
    var subtitle: String? = ""
    /**
     * Assigned only in createBinding, so reading it before then throws.
     */
    private lateinit var binding: OptionsDialogBinding
    override fun getTheme(): Int {
        return R.style.k9x
    }

    override val layoutResId: Int
        get() = 49

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): OptionsDialogBinding {
        binding = OptionsDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override val enterAnimation: Int
        get() = -1

    override val exitAnimation: Int
        get() = -1

    override fun backgroundDrawable(): Drawable =
        ResourcesCompat.getDrawable(
            resources,
            android.R.color.white,
            null
        )!!

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        dialog?.window?.let { WindowStyler.setTransparentBars(it) }
        // Each argument falls back to an empty string when its key is absent.
        title = arguments?.getString(decryptBase64(byteArrayOf(), 77), "").toString()
        key = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 77), "").toString()
        subtitle = arguments?.getString(decryptBase64(byteArrayOf(), 125), "").toString()

        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { view: View -> onNavigationClick(this, view) }

        val routeRequest = NavRouter.RouteRequest(key, title, extras = subtitle ?: "")

        val fragment: ViewModelFragment = NavRouter.getService(requireContext(), routeRequest)

        val transaction = childFragmentManager.beginTransaction()

        // The routed fragment goes into this dialog's own child fragment manager, so it lives and
        // dies with the dialog, and commit only schedules the add.
        transaction.add(binding.container.id, fragment, decryptBase64(byteArrayOf(), 198))
        transaction.commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        this@OptionsDialogFragment.setResultCode(1)
    }
}
