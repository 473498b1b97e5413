/*
 * A dialog that cannot be cancelled shows agreement text from a view model shared with the host
 * activity, plus two vertical lists, and reports the user's choice as a result code. createBinding
 * must run first because onActivityCreated and the click handlers all use the binding it stores.
 * onActivityCreated then attaches the view model, loads the texts and fills both lists. Dismiss
 * sets -2 and closes at once. Confirm plays an animation, waits 500 ms, stores the current time,
 * calls ShareLauncher.launch and closes with RESULT_OK.
 */
package app.ui.dialog2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.dao.PrefsStore
import app.bootstrap.StatsReporter
import app.crypto.strings.decryptBase64
import app.databinding.layouts.item.DialogInfoBinding
import app.databinding.layouts.item.ItemOptionBinding
import app.databinding.layouts.item.ItemPolicyBinding
import app.reactive.fragment.BaseDialogFragment2
import app.route.module.ShareLauncher
import app.settings.SettingsStore
import app.startup.monitor.ScreenDimens
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BindingViewHolder
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class InfoDialogFragment : BaseDialogFragment2() {
    /**
     * Filled lazily by findCachedViewById and emptied in onDestroyView, so it never holds views
     * from a destroyed view hierarchy.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private lateinit var binding: DialogInfoBinding
    /**
     * Lazy, so requireActivity runs only after the fragment is attached. Scoping to the activity
     * shares one AgreementViewModel with that activity, and NewInstanceFactory requires it to have
     * a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
            AgreementViewModel::class.java
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialogFragment {
            return InfoDialogFragment().apply {
                // An empty Bundle makes arguments non-null for code that reads them later.
                arguments = Bundle()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogInfoBinding.inflate(inflater, container, false).apply {
            // Both handlers receive the clicked view but do not use it.
            confirmButton.setOnClickListener(::onConfirmClick)
            closeButton.setOnClickListener(::onDismissClick)
        }
        return binding
    }

    override fun getDialogHeight(): Int {
        // The dialog takes 86% of the screen height, rounded; for example, 2000 px gives 1720 px.
        return (ScreenDimens.screenHeight() * 0.86f).roundToInt()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedViewById(viewId: Int): View? {
        // A cached view is returned first. On a miss the fragment's root view is searched. Null
        // results, whether there is no view yet or no match for the id, are not cached, so a later
        // call searches again.
        viewCache[viewId]?.let { return it }
        val found = view?.findViewById<View>(viewId) ?: return null
        viewCache[viewId] = found
        return found
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatsReporter.event(decryptBase64(byteArrayOf(), 139), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 39) to NativeStringDecoder.decodeString(byteArrayOf(), 198)))
        // The view model is assigned before loadAllTexts so the bound layout reflects what it
        // loads.
        binding.viewModel = viewModel
        viewModel.loadAllTexts()
        // Without LinkMovementMethod, links in the message text would not respond to taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        val options = arrayOf<String>().map {
            ItemInfoFactory.createItem(it)
        }
        val icons = MenuItemFactory.buildItems()

        binding.tagList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = TagAdapter(requireContext(), icons.toMutableList())
        }

        binding.optionList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = OptionAdapter(
                requireContext(),
                options.toMutableList()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do nothing, so the dialog closes only through the two
        // buttons.
        isCancelable = false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun onDismissClick(view: View){
        StatsReporter.event(decryptBase64(byteArrayOf(), 27), mapOf(decryptBase64(byteArrayOf(), 162) to NativeStringDecoder.decodeString(byteArrayOf(), 16)))
        // -2 lets the caller tell this path apart from confirmation, which sets RESULT_OK (-1).
        setResultCode(-2)
        dismissAllowingStateLoss()
    }
    private fun onConfirmClick(view: View) {
        StatsReporter.event(decryptBase64(byteArrayOf(), 167), mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 106) to NativeStringDecoder.decodeString(byteArrayOf(), 72)))
        startExitAnimation()
    }

    private fun startExitAnimation() {
        // Runs on the main dispatcher because it touches the animation view. If the scope is
        // cancelled during the delay, finishAfterAnimation does not run.
        scope().launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            finishAfterAnimation()
        }
    }

    private fun finishAfterAnimation() {
        setResultCode(Activity.RESULT_OK)
        // The same timestamp is written to both stores, so they agree.
        val currentTime = System.currentTimeMillis()
        SettingsStore.instance.longValueC = currentTime
        PrefsStore.saveTime(currentTime)
        ShareLauncher.launch()
        // The state-loss variant avoids an exception if this runs after the fragment's state has
        // been saved, which can happen after the 500 ms delay.
        dismissAllowingStateLoss()
    }

    class TagAdapter(
        context: Context,
        supportData: MutableList<IconItem>
    ) : BaseListAdapter<TagViewHolder, IconItem>(context, supportData) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
            return TagViewHolder(ItemPolicyBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            // If getItem returns null, the holder is left with its previous contents.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class OptionAdapter(
        context: Context,
        supportData: MutableList<ItemDetails>
    ) : BaseListAdapter<OptionViewHolder, ItemDetails>(context, supportData) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            return OptionViewHolder(
                ItemOptionBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class TagViewHolder(
        binding: ItemPolicyBinding
    ) : BindingViewHolder<IconItem, ItemPolicyBinding>(binding) {

        override fun bind(item: IconItem, position: Int) {
            binding.item = item
            // Applies the new item at once, so a recycled row does not show the previous item for
            // a frame.
            binding.executePendingBindings()
        }
    }

    class OptionViewHolder(
        itemBinding: ItemOptionBinding
    ) : BindingViewHolder<ItemDetails, ItemOptionBinding>(itemBinding) {

        override fun bind(item: ItemDetails, position: Int) {
            binding.item = item
            // Same immediate rebinding as the tag rows, for option items.
            binding.executePendingBindings()
        }
    }
}
