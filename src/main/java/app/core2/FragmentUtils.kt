/*
 * Creates fragments by identifier through the loader and shows them in a container, reusing any
 * fragment already in that container.
 */
package app.core2

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.crypto.strings.StringDecoder
import app.databinding.mapper2.FragmentNavigator
import app.loader.LoaderFacade
import kotlin.jvm.internal.Ref

object FragmentUtils {
    fun getApplication(): Application {
        return AppGlobals.application
    }

    /**
     * Returns null if loading or starting throws, or if the callback has not set a result by the
     * time start returns.
     */
    fun createFragment(context: Context, fragmentIdentifier: String): Fragment? {
        var fragmentResult: Fragment? = null
        try {
            val resultRef = Ref.ObjectRef<Any?>()
            val fragmentCallback = FragmentResultCallback(resultRef)
            val deeplinkManager = LoaderFacade.load(fragmentIdentifier)
            deeplinkManager.start(context, fragmentCallback)
            // A result that is not a Fragment throws ClassCastException, which the catch below
            // logs.
            fragmentResult = resultRef.element as Fragment?
        } catch (e: Exception) {
            Logger2.logVerbose(StringDecoder.decode(byteArrayOf(), 34) + e.message)
        }
        return fragmentResult
    }

    fun showFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment?) {
        var candidate = fragmentManager.findFragmentById(containerId)
        // A fragment already in the container takes precedence; the passed fragment is shown only
        // when the container is empty.
        if(candidate == null) candidate = fragment
        if(candidate != null) {
            FragmentNavigator.showFragment(fragmentManager, candidate, containerId)
        }
    }
}
