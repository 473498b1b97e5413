/*
 * Registers a Typed tab item through the router service annotation. It creates its fragment by
 * name through FragmentUtils with the loader context and reports a fixed type and order. It also
 * supplies normal and selected icons and a title read from application resources.
 */
package app.ui.service

import androidx.fragment.app.Fragment
import app.loader.LoaderFacade
import app.core2.AppGlobals
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.databinding.impl.type.Typed
import app.tabs.registry.item.BaseItem
import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [Typed::class])
class HomeTabService : BaseItem(0), Typed {
    companion object {
        // Decodes once when the class is loaded; the result is not used.
        init {
            decryptBase64(byteArrayOf(), 213)
        }
    }

    override fun createFragment(): Fragment {
        // A null result from FragmentUtils falls back to a blank Fragment, so this method never
        // returns null.
        return FragmentUtils.createFragment(LoaderFacade.getContext(), NativeStringDecoder.decodeString(byteArrayOf(), 198)) ?: Fragment()
    }

    override fun getType(): Int = 40001

    override fun getOrder(): Int = 0

    override fun getIconRes(): Int = R.drawable.ic_tab_normal

    override fun getSelectedIconRes(): Int = R.drawable.ic_tab_selected

    override fun getTitle(): String {
        return AppGlobals.application.resources.getString(R.string.tab_name)
    }

    override fun getItemType(): Int = type
}
