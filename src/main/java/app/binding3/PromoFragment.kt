/*
 * Shows one child fragment in the page container and starts time updates in the view model. On
 * lazy load it binds the view model to the layout, picks a mode from a cached metadata lookup,
 * asks the navigator for a fragment for that mode and a decoded name, shows it, and adds a
 * font-settings entry before the time receiver is registered.
 */
package app.binding3

import app.binding.feed.FontSettings
import app.binding.feed.FragmentNavigator
import app.state.markers.BaseBindingFragment
import app.push.analytics.PushEventTracker
import app.binding.page.PageBinding
import app.widget.viewmodel.TimeViewModel
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.packageinfo.MetaDataCache
import com.m.codec.NativeStringDecoder

class PromoFragment : BaseBindingFragment<PageBinding, TimeViewModel>() {

    /**
     * 页面初始化
     */
    override fun onLazyLoad() {
        binding.data = viewModel // 绑定 ViewModel
        setupChildFragment()

        // 注册时间监听
        viewModel.registerTimeReceiver(requireContext())

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupChildFragment() {

        val channel = MetaDataCache.readMetaData(requireContext(), decryptBase64(byteArrayOf(), 166), "")
        // Mode stays 1 when the metadata value is null or empty and becomes 0 otherwise; a blank
        // lookup gives mode 1.
        var mode = 1
        if(!channel.isNullOrEmpty()) {
            mode = 0
        }

            val bootName = NativeStringDecoder.decodeString(byteArrayOf(),127)

            val fragment = FragmentNavigator.getInstance().newFragment(mode,bootName)
            FragmentUtils.showFragment(childFragmentManager, binding.container.id, fragment)

            FontSettings.getInstance().addEntry(decryptBase64(byteArrayOf(), 213), PushEventTracker())

    }

}
