/*
 * Supplies a navigation tab entry with a title from string resources, normal and selected icons, a
 * sort order and a type code. Its page is a fragment looked up by a decrypted key through
 * FragmentUtils.
 */
package app.binding.mapper2

import android.app.Application
import androidx.fragment.app.Fragment
import app.crypto.strings.codec.impl.StringCipher
import app.loader.LoaderFacade
import app.databinding.impl.type.Typed
import app.core2.AppGlobals
import app.core2.FragmentUtils
import app.tabs.registry.item.BaseItem
import com.didi.drouter.annotation.Service
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import com.mckj.annotations.IAARouter

/**
 * Tab service providing the tab's title, icons and fragment.
 */
@Service(function = [Typed::class])
@IAARouter
class FragmentTabService : BaseItem(0), Typed {

    companion object {
        init {
            // Decodes an unused string when the class is loaded.
            NativeStringDecoder.decode(byteArrayOf(), 39)
        }
    }

    override fun getTitle(): String {
        return AppGlobals.application.resources.getString(R.string.fji)
    }

    override fun getIconRes(): Int = R.drawable.h1g

    override fun getSelectedIconRes(): Int = R.drawable.qe8

    override fun getSortOrder(): Int = 0

    override fun getType(): Int = 40004

    /**
     * Delegating to getType keeps both codes at 40004, so changing getType also changes the item
     * type.
     */
    override fun getItemType(): Int = getType()

    override fun createFragment(): Fragment {
        val context: Application = LoaderFacade.getContext()
        val key = StringCipher.decrypt(byteArrayOf(), 114)
        // If FragmentUtils returns null, the tab still gets an empty plain Fragment, so callers
        // never receive null.
        return FragmentUtils.createFragment(context, key) ?: Fragment()
    }
}
