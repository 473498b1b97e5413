/*
 * Shows one of three child fragments in this fragment's container once a shared login-config
 * result arrives, with a progress bar visible until then. newInstance stores the type and id in
 * arguments, and fetchData reads them back into fields. onLoadData observes the FontSettings
 * singleton, passing each result to showResult. That method picks the child, swaps out the
 * previous one, and tracks it until onDestroyView removes it.
 */
package app.ui.content

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.feed.FontSettings
import app.binding.feed2.ChannelState
import app.news.card.LoginConfig
import app.core.common.infra.log.Logger2
import app.crypto.cipher.FragmentUtils
import app.state.Resource
import app.base.view.BindingFragment
import app.crypto.strings.decryptBase64
import app.databinding.generated.PageBinding
import app.base.BaseViewModel
import app.feature.page.fragment.PageFragment
import app.ads.viewmodel.ListFragment
import app.feature.tabs.TabPagerFragment
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class ContentFragment : BindingFragment<PageBinding, BaseViewModel>() {
    /**
     * Read in fetchData; 1 selects the list child, and any other value selects the tab pager
     * unless the config key decides first.
     */
    private var contentType = 0

    private var contentId = ""

    private var currentFragment: Fragment? = null

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 13)

        private val BUNDLE_KEY = NativeStringDecoder.decodeString(byteArrayOf(), 46)

        private val BUNDLE_VALUE = decryptBase64(byteArrayOf(), 180)

        /**
         * get instance
         * @param type Int
         * @param contentId String
         */
        fun newInstance(type: Int, contentId: String): ContentFragment {
            // These keys match the ones fetchData reads, so the two must change together.
            val args = Bundle()
            args.putInt(decryptBase64(byteArrayOf(), 166), type)
            args.putString(NativeStringDecoder.decodeString(byteArrayOf(), 243), contentId)
            val fragment = ContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onLoadData() {
        with(FontSettings.getInstance()) {
            // Tying the observer to viewLifecycleOwner stops results after the view is destroyed,
            // when the child is already removed.
            resultLiveData.observe(viewLifecycleOwner, {
                showResult(it)
            })

        }
    }

    private fun showResult(it: Resource<LoginConfig>) {
        // Stays null for a failed result or null data, which keeps the progress bar visible.
        var fragment: BindingFragment<*, *>? = null
        if (it.isSuccess) {
            val data = it.data
            if (data == null) {
                Logger2.logInfo(
                    ChannelState.instance,
                    NativeStringDecoder.decodeString(byteArrayOf(), 232), NativeStringDecoder.decodeString(byteArrayOf(), 6)
                )
            } else {
                // A matching key chooses PageFragment for any type; otherwise type 1 gives
                // ListFragment and, for example, type 2 gives TabPagerFragment.
                when (data.key) {
                    NativeStringDecoder.decodeString(byteArrayOf(), 202) -> {
                        fragment = PageFragment.newInstance(contentType, contentId)
                    }
                    else -> {
                        fragment = when (contentType) {
                            1 -> {
                                ListFragment.newInstance(contentId, null)
                            }
                            else -> {
                                TabPagerFragment.newInstance(contentType, contentId)
                            }
                        }
                    }
                }
            }
        }

        if (fragment != null) {
            // Removing the old child first keeps a single child when the LiveData emits again.
            removeCurrentFragment()
            currentFragment = fragment
            binding.progressBar.visibility = View.GONE
            FragmentUtils.showFragment(childFragmentManager, fragment, R.id.d0q)
        } else {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun createViewModel(): BaseViewModel {
        // Activity scope means this fragment shares the instance with others in the same activity.
        return ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)
    }

    override fun bindViews() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.n3t
    }

    override fun fetchData() {
        val args = arguments
        // Missing arguments give type 0 and an empty id, which leads to TabPagerFragment unless
        // the key matches.
        contentType = args?.getInt(decryptBase64(byteArrayOf(), 166), 0) ?: 0
        contentId = args?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 243), "") ?: ""
    }

    private fun removeCurrentFragment() {
        // The null check plus resetting to null lets this run repeatedly, as showResult and
        // onDestroyView both call it.
        if (currentFragment != null) {
            FragmentUtils.removeFragment(childFragmentManager, currentFragment!!)
        }

        currentFragment = null
    }
}
