/*
 * Shows a dialog that cannot be cancelled and asks the user to accept agreement and privacy texts,
 * which come from a view model scoped to the activity. The dialog closes through one of two
 * buttons. Confirm needs the agree checkbox to be ticked: it reports an event, sets result -1,
 * stores the current time and calls ShareLauncher. Cancel reports an event and sets result -2.
 * createBinding must run before onActivityCreated, because the latter reads the lateinit binding.
 */
package app.ui.dialog2

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.cache.dao.PrefsStore
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.databinding.layouts.AgreementDialogBinding
import app.reactive.fragment.BaseDialogFragment2
import app.route.module.ShareLauncher
import app.settings.SettingsStore
import app.startup.monitor.AppHolder
import app.startup.monitor.ScreenDimens
import com.dlsj.mfwfyjl.R
import com.m.codec.StringDecoder
import kotlin.math.roundToInt

class AgreementDialog : BaseDialogFragment2() {
    private lateinit var binding: AgreementDialogBinding


    /**
     * The view model is scoped to the host activity, so other fragments in that activity share
     * this instance. Being lazy, requireActivity only runs on first access, after the fragment is
     * attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(requireActivity(),ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }


    private val viewModel: AgreementViewModel
        get() = viewModelLazy.value


    // Reports the acceptance, stores its time and closes the dialog.
    private fun finishAgreement() {
        StatsReporter.report(
            decryptBase64(byteArrayOf(), 73),
            mapOf(StringDecoder.decode(byteArrayOf(), 104) to StringDecoder.decode(byteArrayOf(), 15))
        )
        setResult(-1)
        // The same timestamp goes into both SettingsStore and PrefsStore, so the two stores hold
        // equal values.
        val appStartTime = System.currentTimeMillis()

        val settingsStore = SettingsStore.instance
        settingsStore.longValueC = appStartTime
        PrefsStore.saveTime(appStartTime)

        ShareLauncher.launch()

        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(dialog: AgreementDialog, view: View) {
        dialog.confirm()

    }

    private fun onCancelClick(dialog: AgreementDialog, view: View) {
        val r = decryptBase64(byteArrayOf(), 109)
        StatsReporter.report(
            r,
            mapOf(
                decryptBase64(byteArrayOf(), 239) to decryptBase64(byteArrayOf(), 9)
            )
        )
        // 0xFFFFFFFE converted to Int wraps to -2, which keeps it distinct from the -1 set on
        // acceptance.
        dialog.setResult(0xFFFFFFFE.toInt())
        dialog.dismissAllowingStateLoss()
    }


    companion object {

        @JvmStatic
        fun newInstance(): AgreementDialog {

            val args = Bundle()
            val fragment = AgreementDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding {
        // The binding is assigned here, which is why onActivityCreated can read it later.
        binding = AgreementDialogBinding.inflate(layoutInflater, viewGroup, false)
        binding.privateAgreement.setOnClickListener { view ->
            onConfirmClick(this, view)
        }
        binding.refund.setOnClickListener { view ->
            onCancelClick(this, view)
        }
        return binding
    }


    override fun getDialogHeight(): Int {
        // The height is 86% of the screen, rounded. For example, a 2000 px screen gives 1720.
        return ( ScreenDimens.screenHeight() * 0.86f).roundToInt()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        viewModel.loadAllTexts()

        // LinkMovementMethod makes link spans in both texts respond to taps.
        binding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        binding.privacyText.movementMethod = LinkMovementMethod.getInstance()
        val r = decryptBase64(byteArrayOf(), 166)
        StatsReporter.report(
            r,
            mapOf(
                StringDecoder.decode(byteArrayOf(), 121) to decryptBase64(byteArrayOf(), 91)
            )
        )
    }

    /**
     * If the box is unticked, a toast is shown, the dialog stays open and no result is set.
     */
    private fun confirm() {
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppHolder.getString(R.string.qy_), Toast.LENGTH_SHORT)
                .show()

        } else {
            finishAgreement()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so only the two buttons can close the
        // dialog.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
