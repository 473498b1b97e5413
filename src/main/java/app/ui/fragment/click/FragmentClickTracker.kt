package app.ui.fragment.click

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The page being tracked: the fragment of the selected tab and its name, until [clearTracking]. */
object FragmentClickTracker {
    private var fragment: WeakReference<Fragment>? = null

    var pageName: String? = null
        private set

    fun startTracking(fragment: Fragment, name: String) {
        this.fragment = WeakReference(fragment)
        pageName = name
    }

    fun clearTracking() {
        fragment = null
        pageName = null
    }
}
