/*
 * Shows a consent dialog that cannot be cancelled, with policy text and two lists, and records
 * whether the user accepts or rejects. createBinding inflates the layout and wires both buttons.
 * onActivityCreated then attaches the activity-scoped view model and the list adapters, so the
 * lateinit binding must already be set by then. Accepting needs the checkbox ticked; it then
 * stores the current time, launches ShareLauncher and dismisses with BUTTON_POSITIVE. Rejecting
 * dismisses with BUTTON_NEGATIVE, and each button reports an event to StatsReporter before acting.
 */
package app.ui.dialog2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.cache.dao.PrefsStore
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.databinding.layouts.item.ItemOptionBinding
import app.databinding.layouts.item.ItemPolicyBinding
import app.databinding.layouts.item.PrivacyDialogBinding
import app.reactive.fragment.BaseDialogFragment2
import app.route.module.ShareLauncher
import app.settings.SettingsStore
import app.startup.monitor.AppHolder
import app.startup.monitor.ScreenDimens
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BindingViewHolder
import com.m.codec.NativeStringDecoder
import kotlin.math.roundToInt

class PrivacyDialog : BaseDialogFragment2() {

    private lateinit var binding: PrivacyDialogBinding
    /**
     * The model is scoped to requireActivity(), so other fragments of the same host activity share
     * this AgreementViewModel instance. The lazy delegate creates it on first access, which is in
     * onActivityCreated.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(AgreementViewModel::class.java)
    }

    /**
     * The height is 86% of the screen height, rounded; for example, 2000 px gives 1720.
     */
    override fun getDialogHeight(): Int = (ScreenDimens.screenHeight() * 0.86f).roundToInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the agree and reject
        // paths dismiss it.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatsReporter.report(decryptBase64(byteArrayOf(), 15),
            mapOf(decryptBase64(byteArrayOf(), 243) to decryptBase64(byteArrayOf(), 85)))
        // This reads the binding assigned in createBinding, so it relies on that callback having
        // run first.
        binding.setViewModel(viewModel)
        viewModel.loadAllTexts()
        // Without a movement method, clickable link spans in the content text would not respond to
        // taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        val list = arrayOf<String>()
        // Each string becomes one option row, in the same index order.
        val itemList = list.indices.map { index -> ItemInfoFactory.createItem(list[index]) }
        val itemConfigs = MenuItemFactory.buildItems()
        binding.policyList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter receives a fresh mutable copy of the built items.
            adapter = PolicyAdapter(requireContext(), itemConfigs.toMutableList())
        }
        binding.optionList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = OptionAdapter(requireContext(), itemList.toMutableList())
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PrivacyDialogBinding.inflate(inflater, container, false)
        binding.agreeButton.setOnClickListener {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 91),
                mapOf(decryptBase64(byteArrayOf(), 115) to decryptBase64(byteArrayOf(), 73)),
                )
            confirmAgreement()
        }
        binding.rejectButton.setOnClickListener {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 208),
                mapOf(decryptBase64(byteArrayOf(), 239) to NativeStringDecoder.decode(byteArrayOf(), 35)),
            )
            // The negative code is set before dismissal so that it is in place when the dialog
            // closes.
            setResultCode(DialogInterface.BUTTON_NEGATIVE)
            // Allowing state loss lets the dismissal go through even if the host's state has
            // already been saved.
            dismissAllowingStateLoss()
        }
        return binding
    }
    private fun confirmAgreement() {
        // If the box is unticked, a toast is shown and the dialog stays open with no result code
        // set.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppHolder.instance.getString(R.string.qy_), Toast.LENGTH_SHORT).show()
            return
        }
        acceptAndDismiss()
    }

    private fun acceptAndDismiss() {
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One timestamp is captured so both stores receive the same value.
        val time = System.currentTimeMillis()
        SettingsStore.instance.longValueC = time
        PrefsStore.saveTime(time)
        ShareLauncher.launch()
        // ShareLauncher is launched before the dialog dismisses itself.
        dismissAllowingStateLoss()
    }
    class PolicyAdapter(context: Context, list: List<IconItem>) :
        BaseListAdapter<PolicyViewHolder, IconItem>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PolicyViewHolder {
            val itemBinding = ItemPolicyBinding.inflate(inflater, parent, false)
            return PolicyViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: PolicyViewHolder, position: Int) {
            // If getItem returns null, the row is left unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class OptionAdapter(context: Context, list: List<ItemDetails>) :
        BaseListAdapter<OptionViewHolder, ItemDetails>(context, list) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val itemBinding = ItemOptionBinding.inflate(inflater, parent, false)
            return OptionViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }
    class OptionViewHolder(binding: ItemOptionBinding) :
        BindingViewHolder<ItemDetails, ItemOptionBinding>(binding) {
        override fun bind(item: ItemDetails, position: Int) {
            binding.setItem(item)
            // Applying the binding at once keeps recycled rows from briefly showing the previous
            // item.
            binding.executePendingBindings()
        }
    }
    class PolicyViewHolder(binding: ItemPolicyBinding) :
        BindingViewHolder<IconItem, ItemPolicyBinding>(binding) {
        override fun bind(item: IconItem, position: Int) {
            binding.setItem(item)
            // This uses the same immediate binding as the option rows.
            binding.executePendingBindings()
        }
    }
    companion object Factory {
        @JvmStatic
        fun newInstance(): PrivacyDialog = PrivacyDialog().apply {
            // New instances always carry an empty arguments Bundle.
            arguments = Bundle()
        }
    }
}
