/*
 * Keeps a registry of fragment specs, keyed by each spec's id. It is filled once, on first use of
 * the object, from the FragmentSpec services the component loader returns. getFragment looks up a
 * spec, loads the fragment class it names through the component loader, and captures the loaded
 * fragment through a callback. The fragment is returned only if onSuccess ran before load
 * returned. A missing spec, a failed load or an exception gives null.
 */
package app.ui.fragment2

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.common.text.codec.impl.TextDecoder
import app.component.loader.core.ComponentLoader
import app.component.loader.core.FragLoadCallback
import app.feature.api.entry.FragmentSpec
import app.state2.AppContextHolder
import app.state2.Logger
import com.oh.xbt.StringDecoder
import kotlin.jvm.internal.Ref

object FragmentFactory {

    val fragmentsById = ArrayMap<Any, FragmentSpec>()

    init {
        ComponentLoader.ofService(FragmentSpec::class.java).getAll().forEach { spec ->
            val id = spec.id
            // A later spec with the same id replaces the earlier one.
            fragmentsById[id] = spec
            Logger.debug(
                StringDecoder.decode(byteArrayOf(), 225),
                TextDecoder.decode(byteArrayOf(), 28) + id
            )
        }
        StringDecoder.decode(byteArrayOf(), 146)
    }

    fun getFragment(id: Any): Fragment? {
        val spec = fragmentsById[id]
        val className = spec?.fragmentClassName()

        // A mutable holder lets the anonymous callback hand its result back to this method once
        // load returns.
        val fragment = Ref.ObjectRef<Fragment?>()


        try {
            // Covers both an unknown id, where the spec is null, and a spec whose class name is
            // null or empty.
            if (className.isNullOrEmpty()) {
                Logger.error(
                    StringDecoder.decode(byteArrayOf(), 34),
                    TextDecoder.decode(byteArrayOf(), 1) + id
                )
                return null
            }
            ComponentLoader.ofClass(className).load(AppContextHolder.getContext(), object : FragLoadCallback {
                override fun onSuccess(loaded: Fragment) {
                    fragment.element = loaded
                }

                override fun onFail(error: Throwable) {
                    // The result stays null on failure.
                }
            })
            return fragment.element
        } catch (e: Exception) {
            Logger.error(
                TextDecoder.decode(byteArrayOf(), 141),
                StringDecoder.decode(byteArrayOf(), 24) + e.message
            )
            return null
        }
    }
}
