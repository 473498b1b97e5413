/*
 * Shows a set of pages as swipeable tabs for a tab position and source id given in the arguments.
 * fetchData reads those arguments and starts a load. The view model's results arrive in
 * showResult, which fills a pager adapter whose tabs are then labelled. A progress bar covers each
 * load, and an empty view offers a retry while no pages are shown. Create, resume and destroy
 * events for the source id go to EventDispatcher.
 */
package app.feature.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.data.loader.ContentCache
import app.core.client.ui.databinding.FragmentTabsBinding
import app.ads.viewmodel.ListFragment
import app.lifecycle.dispatch.AdReporter as SelectionHelper
import app.lifecycle.dispatch.EventDispatcher
import app.base.view.BindingFragment
import app.binding.feed.FontSettings
import app.news.card.PageItem
import app.binding.feed2.ChannelState
import app.state.Resource
import app.crypto.strings.codec.impl.StringCipher
import com.dlsj.mfwfyjl.R
import com.google.android.material.tabs.TabLayout
import com.m.codec.NativeStringDecoder

class TabPagerFragment : BindingFragment<FragmentTabsBinding, PagesViewModel>() {

    companion object {
        @JvmField
        val LOG_TAG: String = NativeStringDecoder.decode(byteArrayOf(), 119)
        private val STATE_KEY: String = NativeStringDecoder.decode(byteArrayOf(), 251)
        private val CACHE_KEY: String = StringCipher.decrypt(byteArrayOf(), 5)
        /**
         * Puts the tab position and source id into the arguments bundle. fetchData reads them back
         * with the same key expressions, so both places must stay in step.
         */
        fun newInstance(tabPosition: Int, sourceId: String): TabPagerFragment {
            val args = Bundle()
            args.putInt(StringCipher.decrypt(byteArrayOf(), 54), tabPosition)
            args.putString(NativeStringDecoder.decode(byteArrayOf(), 9), sourceId)
            val fragment = TabPagerFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Builds one ListFragment per page item. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page is resumed, and the state-pager base may destroy off-screen pages while keeping
     * their saved state.
     */
    inner class TabPagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var items: List<PageItem>? = null
        override fun getItem(position: Int): Fragment {
            val item = items?.get(position)
            // Reads the outer fragment's mSourceId, which is why this is an inner class.
            return ListFragment.newInstance(mSourceId, item)
        }

        override fun getCount(): Int {
            // A null list counts as zero pages, so the pager is empty until setItems gives a list.
            return if (items == null) 0 else items!!.size
        }

        fun setItems(items: List<PageItem>?) {
            this.items = items
            // Makes the pager ask getCount and getItem again for the new list.
            notifyDataSetChanged()
        }

        fun getItems(): List<PageItem>? {
            return items
        }
    }

    /**
     * Built on first use and kept for the fragment's whole life, so its items outlast a rebuilt
     * view.
     */
    private val pagerAdapter: TabPagerAdapter by lazy {
            TabPagerAdapter(
                    childFragmentManager)
        }
    /**
     * Stays -1 until fetchData runs; a missing arguments bundle gives 0.
     */
    private var tabPosition = -1
    private var mSourceId: String = ""


    override fun fetchData() {
        val args = arguments
        tabPosition = args?.getInt(StringCipher.decrypt(byteArrayOf(), 54)) ?: 0
        // Falls back to an empty id when the bundle or the value is missing.
        mSourceId = getArguments()?.getString(NativeStringDecoder.decode(byteArrayOf(), 9), "") ?: ""
        EventDispatcher.dispatchCreate(mSourceId)
        reloadData()
    }



    override fun bindViews() {
        binding.tabLayout.addOnTabSelectedListener(
                TabSelectionListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tapping the empty/error view retries the load
        binding.viewInclude1.emptyLayout.setOnClickListener { reloadData() }
    }

    override fun onLoadData() {
        // Tied to the view's lifecycle owner, so the observer goes away with the view and is not
        // stacked when the view is rebuilt.
        viewModel.pagesLiveData.observe(getViewLifecycleOwner(), ::showResult)
    }

    /**
     * A success with pages replaces the adapter's items. A success with no pages, or a failure,
     * keeps earlier pages and only reveals the empty view if the adapter holds none.
     */
    private fun showResult(resource: Resource<List<PageItem>>) {
        binding.progressBar.setVisibility(View.GONE)
        // The empty view is only shown when no pages are displayed yet
        if (resource.isSuccess) {
            if (resource.data.isNullOrEmpty()) {
                if (pagerAdapter.getItems().isNullOrEmpty()) {
                    binding.viewInclude1.emptyLayout.setVisibility(View.VISIBLE)
                }
            } else {
                populatePager(resource.data)
            }
        } else {
            if (pagerAdapter.getItems().isNullOrEmpty()) {
                binding.viewInclude1.emptyLayout.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun populatePager(items: List<PageItem>?) {
        // The adapter is attached on the first non-empty result of each view, so the pager stays
        // blank while the first load runs.
        if (binding.viewPager.getAdapter() == null) {
            binding.viewPager.setAdapter(pagerAdapter)
        }
        pagerAdapter.setItems(items)
        // Runs after setItems because setupWithViewPager rebuilds the tabs from the adapter when
        // its data changes, dropping earlier labels.
        setupTabs()
    }

    private fun reloadData() {
        ChannelState.logInfo(NativeStringDecoder.decode(byteArrayOf(), 224), NativeStringDecoder.decode(byteArrayOf(), 149) + this)
        binding.progressBar.setVisibility(View.VISIBLE)
        // Hides the empty view so a retry tap shows only the progress bar until the next result.
        binding.viewInclude1.emptyLayout.setVisibility(View.GONE)
        viewModel.loadPages(tabPosition)
    }

    private fun setupTabs() {
        var i = 0
        val count = binding.tabLayout.getTabCount()
        while (i < count) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                // Matches tab i to page item i, relying on the tab count following the adapter's
                // count.
                val item = pagerAdapter.getItems()?.get(i)
                if (item != null) {
                    tab.setText(item.text)
                    // The custom view from SelectionHelper replaces the tab's default look, while
                    // setText still gives the tab its text.
                    val labelView = SelectionHelper.createLabelView(requireContext(), item)
                    tab.setCustomView(labelView)
                }
            }
            i++
        }
    }

    override fun createViewModel(): PagesViewModel {
        return ViewModelProvider(this, PagesViewModelFactory())
            .get(PagesViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.ax8
    }

    override fun onResume() {
        super.onResume()
        EventDispatcher.dispatchResume(mSourceId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.dispatchDestroy(mSourceId)
        // For example, with pageSize 3, only the fragment at tab position 3 resets the shared
        // ContentCache when its view is destroyed.
        if (tabPosition == FontSettings.Companion.getInstance().pageSize) {
            ContentCache.instance.reset()
        }
    }

    /**
     * Moves the pager to the selected tab's index; unselect and reselect do nothing.
     */
    class TabSelectionListener(private val viewPager: ViewPager) :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val tabPosition = tab.getPosition()
                viewPager.setCurrentItem(tabPosition)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
