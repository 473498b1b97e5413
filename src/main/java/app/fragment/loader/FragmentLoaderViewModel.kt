package app.fragment.loader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.binding.feed.FragmentNavigator
import app.crypto.strings.decryptBase64
import app.state.Resource
import app.state.ResultCallback
import app.tabs.fragment.FragmentTabManager
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class FragmentLoaderViewModel : ViewModel() {

    /**
     * Loads a fragment based on the provided fragment type.
     *
     * @param context The host activity; its lifecycle scope runs the asynchronous load.
     * @param fragmentType The string identifier used to determine which fragment to load.
     * @param callback The callback to receive the [Resource] containing the loaded [Fragment] or an error.
     */
    fun loadFragment(context: FragmentActivity, fragmentType: String, callback: ResultCallback<Resource<Fragment>>) {
        if (fragmentType == decryptBase64(byteArrayOf(), 225)) {
            deliverFragment(context, fragmentType, callback)
        } else {
            context.lifecycleScope.launch {
                val result = fetchFragment(context, fragmentType)
                callback.accept(result)
            }
        }
    }

    /**
     * Synchronously creates a fixed fragment through the [FragmentNavigator] and delivers it.
     *
     * @param context The host activity (not used here).
     * @param fragmentType The string identifier of the requested fragment (not used here).
     * @param callback The callback to receive the result as a [Resource] containing the loaded [Fragment] or an error.
     */
    private fun deliverFragment(
        context: FragmentActivity,
        fragmentType: String,
        callback: ResultCallback<Resource<Fragment>>
    ) {
        val resource: Resource<Fragment> = run {
            val fragment = FragmentNavigator.instance().newFragment(0, decryptBase64(byteArrayOf(), 33))
            if (fragment != null) Resource.success(fragment)
            else Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 218))
        }

        callback.accept(resource)
    }

    /**
     * Asynchronously resolves a [Fragment] for the tab registered under the given identifier.
     *
     * @param context The host activity used to create the fragment.
     * @param fragmentType A string key identifying the tab whose fragment is delivered.
     * @return A [Resource] holding the fragment, or an error when the tab is unknown, no fragment is emitted or loading fails.
     */
    private suspend fun fetchFragment(context: FragmentActivity, fragmentType: String): Resource<Fragment> {
        val tab = FragmentTabManager.getTabByType(fragmentType)
            ?: return Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 132))
        val fragmentObservable = FragmentTabManager.createFragmentObservable(context, tab)

        return try {
            val fragment = fragmentObservable.awaitFirstOrNull()

            if (fragment != null) {
                Resource.success(fragment)
            } else {
                Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 21))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 164))
        } ?: Resource.error(message = NativeStringDecoder.decode(byteArrayOf(), 85))
    }

    companion object {

        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 234)

    }

}
