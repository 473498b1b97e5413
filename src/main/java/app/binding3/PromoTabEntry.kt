/*
 * Describes one tab item registered as a Typed service, with a fixed type of 90300, icon resources
 * and decoded title text. Its fragment is built on demand from the loader context and the decoded
 * tab key.
 */
package app.binding3

import androidx.fragment.app.Fragment
import app.databinding.impl.type.Typed
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.loader.LoaderFacade
import app.tabs.registry.item.BaseItem
import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import com.mckj.annotations.IAARouter

@IAARouter
@Service(function = [Typed::class])
class PromoTabEntry : BaseItem(0), Typed {
    override fun getType(): Int = 90300

    override fun getIconRes(): Int = R.drawable.gvb


    override fun getSelectedIconRes(): Int = R.drawable.hap


    /**
     * Mirrors getType, so both report 90300.
     */
    override fun getItemType(): Int =getType()
    override fun getTitle(): String = decryptBase64(byteArrayOf(), 141)


    override fun createFragment(): Fragment {
        val activity = LoaderFacade.getContext()
        val fragment =  FragmentUtils.createFragment(activity, tabKey)
        // Falls back to an empty Fragment when creation returns null, so the tab always gets a
        // non-null page.
        return fragment ?: Fragment()
    }



    /**
     * These getters decode again on each access and cache nothing.
     */
    val tabKey: String get() = NativeStringDecoder.decodeString(byteArrayOf(), 14)
    val description: String get() = decryptBase64(byteArrayOf(), 86)

}
