/*
 * Shows a dialog fragment with a list that grows page by page as the user scrolls down.
 * createBinding inflates the layout and wires up the RecyclerView, which starts the first page
 * load. After that, a scroll listener asks for more pages near the end of the list. Each load
 * advances or resets the page counter, fetches 20 entries, and appends them to the shared items
 * list on the main thread. The loading flag keeps a new request from starting while one is still
 * running.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.report.AnalyticsModule
import app.bootstrap.data.remote.WorkEntity
import app.bootstrap.data.remote.WorkRepository
import app.delegate.index.ActivityLauncher
import app.reactive.fragment.BaseDialogFragment2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfiniteScrollFragment : BaseDialogFragment2() {

    /**
     * Assigned in createBinding just before setupRecyclerView reads it, so that order must hold.
     */
    lateinit var binding: AnalyticsModule
    /**
     * The page index starts at 1 and is incremented inside the coroutine before each next-page
     * fetch.
     */
    private var page = 1
    /**
     * Set before launching and cleared on the main thread after the fetch, so scroll events that
     * arrive meanwhile start no further load.
     */
    private var loading = false
    /**
     * Accumulates every fetched page, and the adapter receives this whole list on each load.
     */
    private val items = mutableListOf<WorkEntity>()
    /**
     * Built on first use in setupRecyclerView, with the WorkEntity row adapter registered.
     */
    private val adapter: ActivityLauncher by lazy {
        ActivityLauncher().apply {
            register(WorkEntity::class, AppListAdapter())
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = AnalyticsModule.inflate(inflater, group, false)
        setupRecyclerView()
        return binding
    }

    fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Upward scrolls never trigger paging.
                if (dy < 0) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount // 总项数
                // Only fully visible rows count, so a partly shown last row does not trigger a
                // load yet.
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition() // 当前显示的最后一项

                // 滚到倒数第4项或更后且不在加载中时，加载下一页
                if (!loading && lastVisibleItem >= totalItemCount - 4) {
                    // With 20 items loaded, reaching position 16 (16 >= 20 - 4) requests page 2.
                    loadPage(true)
                }
            }
        })

        loadFirstPage() // 加载第一页
    }

    private fun loadFirstPage() {
        loadPage(false)
    }

    private fun loadPage(nextPage: Boolean) {
        loading = true
        scope().launch {
            // 前置处理
            if (nextPage) {
                page++  // 加载下一页
            } else {
                page = 1  // 重置到第一页
            }
            // If the result is null, the list stays unchanged, but loading is still cleared.
            val list = WorkRepository.fetchAds(page, 20)
            withContext(Dispatchers.Main) {
                loading = false
                // 处理数据为空的情况
                list?.let {
                    // Appends rather than replaces, then redraws the whole list.
                    items.addAll(it)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfiniteScrollFragment {
            val args = Bundle()
            val fragment = InfiniteScrollFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
