/*
 * Shows a pull-to-refresh list of items for a query and pages through it with PageViewModel.
 * fetchData reads the two arguments written by newInstance, shows the second in queryView and
 * starts the view model. Swipe and scroll gestures call requestPage. Results come back on two
 * LiveData streams observed in onLoadData: pageResults replaces the whole list and moreResults
 * appends to it. Each request and each result is also reported to EventDispatcher, with a flag
 * telling a refresh apart from a load-more.
 */
package app.feature.page.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.view.BindingFragment
import app.binding.feed2.ChannelState
import app.crypto.cipher.StatusBars
import app.crypto.cipher.ThemeColorUtils
import app.crypto.strings.decryptBase64
import app.databinding.generated.layout.PvfBinding
import app.feed.cpu.SearchQuery
import app.feed.cpu.Section
import app.lifecycle.dispatch.EventDispatcher
import app.lifecycle.dispatch.AdReporter as SelectionHelper
import app.log.Logger2
import app.state.Resource
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class RefreshListFragment : BindingFragment<PvfBinding, PageViewModel>() {

    /**
     * Built on first access, because registering launchers and result handlers needs
     * requireActivity, viewLifecycleOwner and the view model. So it must not be touched before the
     * view exists.
     */
    private val listAdapter: XMultiTypeAdapter by lazy {
        val adapter = XMultiTypeAdapter()
        val dispatcher = SelectionHelper.instance
        dispatcher.registerLaunchers(requireActivity(), adapter)
        dispatcher.registerResultHandlers(requireActivity(), viewLifecycleOwner, adapter, viewModel.query)
        adapter
    }

    companion object {
        private val FIRST_TEXT = NativeStringDecoder.decodeString(byteArrayOf(), 11)
        private val SECOND_TEXT = NativeStringDecoder.decodeString(byteArrayOf(), 93)

        /**
         * Both keys are stored only when arg2 is non-null. A null arg2 leaves the bundle empty,
         * and fetchData then reads both values as empty strings.
         */
        fun newInstance(arg1: String, arg2: String?): RefreshListFragment {
            val args = Bundle()
            if (arg2 != null) {
                args.putString(NativeStringDecoder.decodeString(byteArrayOf(), 207), arg1)
                args.putString(NativeStringDecoder.decodeString(byteArrayOf(), 168), arg2)
            }
            return RefreshListFragment().apply { arguments = args }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pvf
    }

    override fun createViewModel(): PageViewModel {
        return ViewModelProvider(this, PageViewModelFactory()).get(PageViewModel::class.java)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so results that arrive after the view is
     * destroyed are not delivered to the binding.
     */
    override fun onLoadData() {
        viewModel.pageResults.observe(viewLifecycleOwner) { onRefreshResult(it) }
        viewModel.moreResults.observe(viewLifecycleOwner) { onLoadMoreResult(it) }
    }

    override fun bindViews() {
        activity?.window?.let { StatusBars.instance.applyEdgeToEdge(it) }

        // The loading view serves as the empty/error panel. It starts hidden and is shown only
        // when a result leaves the list empty.
        binding.stateLayout.loading.visibility = View.GONE
        binding.retryButton.setOnClickListener { closeScreen() }
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), ThemeColorUtils.getThemeColorResId(requireContext()))
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.refreshLayout.setOnRefreshListener { startRefreshing() }
        binding.refreshLayout.setOnLoadListener { loadMore() }
        // Tapping that panel retries a full refresh, the same as swiping down.
        binding.stateLayout.loading.setOnClickListener { startRefreshing() }
    }

    override fun fetchData() {
        // A missing argument or key falls back to an empty string, so initializeState never
        // receives null.
        val section = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 207), "").orEmpty()
        val section2 = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 168), "").orEmpty()
        binding.queryView.text = section2
        // The spinner is set before the request so the first load looks like a swipe refresh.
        // onRefreshResult clears it.
        binding.refreshLayout.isRefreshing = true
        viewModel.initializeState(section, section2)
    }

    private fun loadMore() {
        // The false flag marks a load-more request; startRefreshing sends true for the same event.
        EventDispatcher.instance.dispatchLevelChanged(viewModel.query, 2, false)
        viewModel.requestPage(false)
    }

    private fun startRefreshing() {
        EventDispatcher.instance.dispatchLevelChanged(viewModel.query, 2, true)
        binding.stateLayout.loading.visibility = View.GONE
        // Skips setting the flag when the swipe gesture has already turned the spinner on.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = true
        }
        viewModel.requestPage(true)
    }

    /**
     * The spinner is cleared on success and on failure alike.
     */
    private fun onRefreshResult(result: Resource<Section>) {
        binding.refreshLayout.isRefreshing = false
        if (result.isSuccess) {
            val section = result.data
            section?.label = viewModel.query
            val items = section?.items
            // A non-empty page replaces the list after moveMatchingToFront reorders it. An empty
            // or null page keeps any items already shown and shows the panel only when nothing is
            // shown.
            if (!items.isNullOrEmpty()) {
                applyInitialList(
                    SelectionHelper.instance.moveMatchingToFront(items)
                )
            } else if (listAdapter.realList.isEmpty()) {
                binding.stateLayout.loading.visibility = View.VISIBLE
            }
        } else {
            // Failure writes the status code and error message to the log. Existing items stay on
            // screen.
            Logger2.logInfo(
                ChannelState.instance,
                NativeStringDecoder.decodeString(byteArrayOf(), 21),
                decryptBase64(byteArrayOf(), 165) +
                    result.statusCode +
                    NativeStringDecoder.decodeString(byteArrayOf(), 62) +
                    result.errorMessage
            )
            if (listAdapter.realList.isEmpty()) {
                binding.stateLayout.loading.visibility = View.VISIBLE
            }
        }
        EventDispatcher.instance.dispatchConfigChanged(viewModel.query, 2, true, result.isSuccess)
    }

    private fun appendItems(items: List<Any>?) {
        Logger2.logInfo(
            ChannelState.instance,
            NativeStringDecoder.decodeString(byteArrayOf(), 11),
            NativeStringDecoder.decodeString(byteArrayOf(), 127)
        )
        // A null or empty page, including a failed result without data, sets the NO_MORE load
        // state. A non-empty page resets it to NORMAL and appends the items.
        if (items.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            listAdapter.addList(
                viewModel.buildItemList(false, items)
            )
        }
    }

    /**
     * The label is set before appending, matching what onRefreshResult does for a full page.
     */
    private fun onLoadMoreResult(result: Resource<Section>) {
        result.data?.label = viewModel.query
        appendItems(result.data?.items)
        EventDispatcher.instance.dispatchConfigChanged(viewModel.query, 2, false, result.isSuccess)
    }

    private fun applyInitialList(items: List<Any>?) {
        Logger2.logInfo(
            ChannelState.instance,
            decryptBase64(byteArrayOf(), 196),
            NativeStringDecoder.decodeString(byteArrayOf(), 205)
        )
        // The adapter is attached only once the first page arrives. Before that the RecyclerView
        // has no adapter.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = listAdapter
        }
        // Release what the current items hold before the list is replaced
        listAdapter.realList.forEach { item ->
            (item as? SearchQuery)?.extra?.close()
        }
        // buildItemList is called with true here and with false in appendItems, separating a fresh
        // list from an appended page.
        listAdapter.setList(
            viewModel.buildItemList(true, items.orEmpty())
        )
    }

}
