/*
 * Shows one source's news list with pull-to-refresh and load-more paging, built from the id and
 * optional PageItem that newInstance stores in the arguments. fetchData reads those arguments and
 * starts a refresh only when the cached model has no result yet. refresh and loadData both call
 * loadPage, with true for a refresh and false for the next page. onLoadData sends the two LiveData
 * streams to loadNewData and loadMoreData. Both pass the items through insertAds before they reach
 * the adapter. EventDispatcher is told when a load starts and, with the success flag, when it
 * ends.
 */
package app.ads.viewmodel

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.view.BindingFragment
import app.binding.feed2.ChannelState
import app.crypto.cipher.ThemeColorUtils
import app.crypto.strings.decryptBase64
import app.databinding.ListBinding
import app.feature.tabs.PagesViewModel
import app.feature.tabs.PagesViewModelFactory
import app.feed.cpu.SearchQuery
import app.feed.cpu.Section
import app.lifecycle.dispatch.EventDispatcher
import app.lifecycle.dispatch.AdReporter as SelectionHelper
import app.news.card.PageItem
import app.state.Resource
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder.decodeString

class ListFragment : BindingFragment<ListBinding, PagesViewModel>() {

    companion object {
        // class 内常量
        @JvmField
        val logTag:String =  decodeString(byteArrayOf(), 242)
        private val eventTag:String=  decodeString(byteArrayOf(), 179)
        private  val analyticsPage= decryptBase64(byteArrayOf(), 114)
        /**
         * The argument keys built from 251 and 142 must match the keys fetchData reads back; a
         * PageItem is stored only when one is given.
         */
        fun newInstance(sourceId: String,requestParams: PageItem? =null): ListFragment {
            val args = Bundle().apply {
                putString(decryptBase64(byteArrayOf(), 251)   , sourceId)
                requestParams?.let { putParcelable(decryptBase64(byteArrayOf(), 142), it) }
            }
            return ListFragment().apply {
                arguments = args
            }
        }
    }
    // class 内字段
    /**
     * 频道Id
     */
    private var sourceId: String = ""
    private var requestParams: PageItem? = null
    /**
     * ViewModel
     */
    private var repository: AdListViewModel? = null
    /**
     * XMultiTypeAdapter
     */
    private val adapterLazy = lazy {
        // Lazy creation calls requireActivity and viewLifecycleOwner, so the first access must
        // happen while the view exists. sourceId is captured at that moment, so fetchData must
        // have set it first.
        val themeType = XMultiTypeAdapter()
        SelectionHelper.instance.registerLaunchers(requireActivity(), themeType)
        SelectionHelper.instance.registerResultHandlers(requireActivity(), viewLifecycleOwner, themeType, sourceId)
        themeType
    }
    private val adapter: XMultiTypeAdapter by adapterLazy

    /**
     * 加载更多数据
     */
    private fun loadData() {
        // The boolean marks the load kind, false for a next page and true for a refresh, and
        // matches the flag later sent to dispatchConfigChanged.
        EventDispatcher.instance.dispatchLevelChanged(sourceId, 1, false)
        getRepository().loadPage(sourceId, false, requestParams)
    }
    // 首次使用时创建并缓存
    private fun getRepository(): AdListViewModel {
        // The page model is fetched once from the activity-scoped PagesViewModel and then cached.
        // Later calls reuse it even if requestParams changes.
        var model = repository
        if (model == null) {
            model = viewModel.getPageModel(requestParams)
            repository = model
        }
        return model
    }
    /**
     * 处理加载更多的结果
     */
    private fun loadMoreData(result: Resource<Section>) {
        // The section is tagged with this page's id before its items are used.
        result.data?.label = sourceId
        appendList(result.data?.items)
        // 通知数据加载结束
         EventDispatcher.instance.dispatchConfigChanged(sourceId, 1, false, result.isSuccess)
    }

    /**
     * 追加数据，没有数据时标记为没有更多
     */
    private fun appendList(list: List<Any>?) {
        ChannelState.instance.info(decodeString(byteArrayOf(), 246), decodeString(byteArrayOf(), 96))
        // A null or empty page switches the footer to NO_MORE so paging stops; any items switch it
        // back to NORMAL.
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // false tells insertAds these items are appended, not a fresh list.
            adapter.addList(getRepository().insertAds(requireContext (),false,list))
        }
    }
    /**
     * 处理刷新的结果
     */
    private fun loadNewData(result: Resource<Section>) {
        // The spinner is stopped first, whatever the outcome.
        binding.refreshLayout.isRefreshing = false
        if (result.isSuccess) {
            val newsCards = result.data?.items
            result.data?.label = sourceId
            if (newsCards.isNullOrEmpty()) {
                // An empty refresh keeps the items already shown; the placeholder appears only if
                // nothing is shown.
                if (adapter.realList.isEmpty()) {
                    // 显示空白占位图
                    binding.emptyState.emptyView.visibility = View.VISIBLE
                }
            } else {
                // Matching items are moved to the front before the whole list is replaced.
                replaceList(SelectionHelper.instance.moveMatchingToFront(newsCards))
            }

        } else {
            // 日志：每次刷新加载失败回调
            ChannelState.instance.info(
               decryptBase64(byteArrayOf(), 109),
                decodeString(
                    byteArrayOf(),
                    166
                ) + result.statusCode + decodeString(byteArrayOf(), 250) + result.errorMessage
            )
            // On failure the old list stays; the placeholder is shown only when the list is empty.
            if (adapter.realList.isEmpty()) {
                // 显示空白占位图
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
        // 通知数据加载结束
        EventDispatcher.instance.dispatchConfigChanged(sourceId, 1, true, result.isSuccess)
    }


    /**
     * 刷新数据
     */
    private fun refresh() {
        EventDispatcher.instance.dispatchLevelChanged(sourceId, 1, true)
        // 隐藏空白占位图
        binding.emptyState.emptyView.visibility = View.GONE
        // 2.显示刷新栏
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(true)
        }
        // 3. 执行刷新逻辑
        getRepository().loadPage(sourceId, true, requestParams)
    }

    private fun replaceList(list: List<Any>) {
        ChannelState.instance.info( decryptBase64(byteArrayOf(), 173), decryptBase64(byteArrayOf(), 39))
        // The adapter is attached on the first replace, not in bindViews.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.setAdapter(adapter)
        }
        // Each SearchQuery in the current list has its extra closed before setList drops it.
        for (v in adapter.realList) {
            if (v is SearchQuery){
                v.extra?.close()

            }
        }
        adapter.setList (getRepository().insertAds(requireContext (),true,list))
    }

    override fun onLoadData() {
        // Both observers are tied to the view lifecycle. LiveData sends its last value again to a
        // new observer, so a rebuilt view redraws the cached result.
        getRepository().results.observe(viewLifecycleOwner, Observer(::loadNewData))
        getRepository().moreResults.observe(viewLifecycleOwner, Observer(::loadMoreData))

    }

    override fun bindViews() {
        binding.emptyState.emptyView.visibility = View.GONE
        /// 设置刷新组件属性
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), ThemeColorUtils.getThemeColorResId(requireContext())))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        binding.refreshLayout.setOnRefreshListener{refresh()}
        binding.refreshLayout.setOnLoadListener{ loadData()}
        // Tapping the empty placeholder retries with a full refresh.
        binding.emptyState.emptyView.setOnClickListener { refresh() }
    }

    override fun createViewModel(): PagesViewModel {
        // The provider is scoped to the activity, so every ListFragment in it shares one
        // PagesViewModel.
        val loadModel = ViewModelProvider(requireActivity(), PagesViewModelFactory())[PagesViewModel::class.java]
        return loadModel
    }

    override fun getLayoutId(): Int {
        return R.layout.qwi
    }

    /**
     * 请求数据，初始化sourceId，初始化变量
     */
    override fun fetchData() {
        // A missing id becomes an empty string.
        sourceId = arguments?.getString(decryptBase64(byteArrayOf(), 251) , "") ?:""
        requestParams = arguments?.getParcelable(decryptBase64(byteArrayOf(), 142) )
        // 每次进入新页面 记录一次日志
        ChannelState.instance.info( decodeString(byteArrayOf(), 98), decryptBase64(byteArrayOf(), 202) + this)
        // 只有第一次 结果为空才从接口加载数据  其他均为从缓存读取数据
        if (getRepository().results.value == null) {
            refresh()
        }
    }

}
