/*
 * Shows a toolbar screen that hosts a routed child fragment. On activity creation it reads title,
 * url and extra from the arguments, sets the toolbar title and back handler, then builds a
 * fragment through ARouter with url and extra and adds it into the container. The back button asks
 * the hosting BaseActivity to navigate back.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.crypto.strings.decryptBase64
import com.alibaba.android.arouter.launcher.ARouter
import app.startup.monitor.BaseActivity
import app.startup.monitor.BindingFragment
import app.startup.monitor.ViewModelFragment
import app.ui.binding2.ToolbarLinearBinding
import com.m.codec.NativeStringDecoder
import kotlin.jvm.JvmField

class BrowserFragment : BindingFragment<ToolbarLinearBinding>() {
    @JvmField
    var title: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var extra: String = ""

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ToolbarLinearBinding {
        return ToolbarLinearBinding.inflate(inflater, group, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Each value defaults to empty when its key is absent. If arguments itself is null, the
        // safe call yields null and toString turns it into the text "null".
        title = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 192),"").toString()
        url = arguments?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 53),"").toString()
        extra = arguments?.getString(decryptBase64(byteArrayOf(), 236),"").toString()


        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener { onNavigateClick(this,it) }


        // The hard cast throws if the route yields no fragment or one that is not a
        // ViewModelFragment.
        val browser = ARouter.getInstance().build(decryptBase64(byteArrayOf(), 234))
                .withString(decryptBase64(byteArrayOf(), 234),url)
                .withString(decryptBase64(byteArrayOf(), 227),extra).navigation() as ViewModelFragment


        // The child fragment is added under a tag inside binding.container.
        childFragmentManager.beginTransaction().add(binding.container.id,browser,decryptBase64(byteArrayOf(), 58)).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    /**
     * The safe cast makes the click do nothing when the host is not a BaseActivity.
     */
    private fun onNavigateClick(fragment: BrowserFragment,view:View) {
        (fragment.activity as? BaseActivity)?.navigateBack()
    }
    }
}
