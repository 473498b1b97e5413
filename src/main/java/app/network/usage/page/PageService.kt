/*
 * Provides a tab item, registered with DRouter as Typed, that supplies a type code, a title from
 * string resources, two icon resources and a fragment. createFragment resolves the decoded route
 * through FragmentUtils against the LoaderFacade context. If that fails it returns a blank
 * Fragment, so it does not return null despite its nullable type. getItemType, getTitle and the
 * icon overrides only forward to type, appName, getIconResId and getDefaultIcon.
 */
package app.network.usage.page

import androidx.fragment.app.Fragment
import app.databinding.impl.type.Typed
import app.core2.AppGlobals
import app.core2.FragmentUtils
import app.crypto.strings.decryptBase64
import app.loader.LoaderFacade
import app.tabs.registry.item.BaseItem
import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import com.mckj.annotations.IAARouter

@Service(
    function = [Typed::class]
)
@IAARouter
class PageService : BaseItem(0), Typed {
    companion object {
        @JvmField
        val KEY: String = decryptBase64(byteArrayOf(), 216)
    }

    override fun getType(): Int = 40005

    /**
     * The key is decoded on every read and the value is not stored.
     */
    val key: String
        get() = NativeStringDecoder.decodeString(byteArrayOf(), 64)

    /**
     * The title is looked up through the global application each time it is read.
     */
    val appName: String
        get() = AppGlobals.application.resources.getString(R.string.usage_page_title)

    val route: String
        get() = decryptBase64(byteArrayOf(), 205)

    fun getIconResId(): Int {
        return R.drawable.ic_usage_page
    }

    fun getDefaultIcon(): Int {
        return R.drawable.ic_usage_page_selected
    }

    override fun getOrder(): Int {
        return 0
    }

    override fun createFragment(): Fragment? {
        // The blank Fragment keeps the tab usable when the route does not resolve.
        return FragmentUtils.createFragment(LoaderFacade.getContext(), route) ?: Fragment()
    }

    override fun getItemType(): Int {
        return type
    }

    override fun getTitle(): String? {
        return appName
    }

    override fun getIconRes(): Int {
        return getIconResId()
    }

    override fun getSelectedIconRes(): Int {
        return getDefaultIcon()
    }
}
