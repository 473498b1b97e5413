/*
 * Hosts one page: it reads a page index and title from its arguments, shows a progress bar and
 * asks the view model to load a token, then watches the SDK initialiser's result. A true result
 * hides the progress bar and places the view model's tab fragment for that index in a child
 * container, while a false result starts initialisation with the user token. newInstance writes
 * the arguments under the same keys that fetchData reads.
 */
package app.feature.page.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.view.BindingFragment
import app.crypto.cipher.FragmentUtils
import app.crypto.strings.decryptBase64
import app.databinding.generated.PageBinding
import app.lifecycle.dispatch.DPSdkInitializer
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class PageFragment : BindingFragment<PageBinding, NewsFragment>() {

    private var pageIndex = 0
    private var pageTitle = ""

    override fun getLayoutId(): Int = R.layout.xq5

    override fun createViewModel(): NewsFragment =
        ViewModelProvider(this).get(NewsFragment::class.java)

    override fun bindViews() {}

    override fun fetchData() {
        // Falls back to the current value, 0 at first, when there are no arguments or no such key.
        pageIndex = arguments?.getInt(decryptBase64(byteArrayOf(), 7), pageIndex) ?: pageIndex
        pageTitle = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 130), "") ?: ""
        binding.progressBar.visibility = View.VISIBLE
        viewModel.loadTokenIfNeeded()
    }

    override fun onLoadData() {
        // Show the page once the SDK is ready, otherwise (re)initialise it with the user token
        DPSdkInitializer.instance.initResult.observe(viewLifecycleOwner, Observer { ready ->
            if (ready) {
                showPageContent()
            } else {
                // The observer stays attached for the view lifecycle, so once initialisation
                // reports true the page content is shown by the branch above.
                DPSdkInitializer.instance.init(requireContext(), viewModel.userToken)
            }
        })
    }

    private fun showPageContent() {
        binding.progressBar.visibility = View.GONE
        val feedFragment = viewModel.createTabFragment(pageIndex)
        FragmentUtils.showFragment(childFragmentManager, feedFragment, R.id.d0q)
    }

    companion object {
        val LABEL = decryptBase64(byteArrayOf(), 197)
        private val CONSTANT_NAME = NativeStringDecoder.decodeString(byteArrayOf(), 153)
        private val CONSTANT_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 77)

        fun newInstance(index: Int, title: String) = PageFragment().apply {
            arguments = Bundle().apply {
                putInt(decryptBase64(byteArrayOf(), 7), index)
                putString(NativeStringDecoder.decodeString(byteArrayOf(), 130), title)
            }
        }
    }
}
