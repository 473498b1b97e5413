/*
 * Shows content supplied by an activity-scoped ContentViewModel. initData logs the request, shows
 * the loading view, then fetches the fragment for getRequestPath(). On success the returned
 * fragment is placed into contentContainer as a child. On failure the error view and message are
 * shown. Subclasses choose the path and whether the header shows; looked-up views are cached until
 * the view is destroyed.
 */
package app.ui.fragment.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.state.Resource
import app.core.ui.databinding.FragmentBinding
import app.core.ui.util.AnalyticsLogger
import app.crypto.cipher.FragmentUtils as FragmentSwitcher
import app.framework.android.base.arch.component.ViewModelFragment
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

abstract class BaseFragment : ViewModelFragment<FragmentBinding>() {

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val viewModelLazy = lazy {
        // The activity owner shares one ContentViewModel among all fragments of the same activity.
        ViewModelProvider(requireActivity()).get(ContentViewModel::class.java)
    }

    abstract fun getRequestPath(): String

    open fun isHeaderVisible(): Boolean {
        return false
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBinding {
        val binding = FragmentBinding.inflate(inflater, container, false)
        // Header visibility is fixed at inflation, so overriding isHeaderVisible only affects
        // views created afterwards.
        if (isHeaderVisible()) {
            binding.headerView.visibility = View.VISIBLE
        } else {
            binding.headerView.visibility = View.GONE
        }
        return binding
    }

    override fun initData() {
        super.initData()
        loadContent()
    }

    private fun loadContent() {
        // 记录请求日志
        AnalyticsLogger.logEvent(
            StringDecoder.decode(byteArrayOf(), 26),
            ByteStringDecoder.decode(byteArrayOf(), 44) + getRequestPath()
        )
        // 显示进度条
        showLoading()
        // 请求数据
        getViewModel().fetch(requireActivity(), getRequestPath()) { result ->
            showResult(result)
        }
    }

    private fun showResult(result: Resource<Fragment>) {
        // 检查是否加载数据成功
        val fragment = result.data
        // Success is judged only by non-null data; a Resource with data and an error message still
        // counts as success.
        if (fragment != null) {
            hideLoading()
            FragmentSwitcher.switchFragment(
                childFragmentManager,
                fragment,
                binding.contentContainer.id
            )
        } else {
            hideLoading()
            binding.errorView.visibility = View.VISIBLE
            // A null error message clears the text instead of leaving a previous message.
            binding.messageText.text = result.errorMessage ?: ""
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    private fun getViewModel(): ContentViewModel {
        return viewModelLazy.value
    }

    override fun findCachedView(id: Int): View? {
        val cachedView = viewCache[id]
        if (cachedView == null) {
            // Returns null before the view exists, and that miss is not cached, so later calls try
            // again.
            val view = view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
            return view
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops references to destroyed views, which would otherwise be returned
        // after the view is recreated.
        clearViewCache()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 159)
    }
}
