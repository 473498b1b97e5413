/*
 * Base for a tab backed by a Fragment: subclasses supply type, key, index, fragment creation and a
 * fragment stream, while the base keeps a mutable label and fragment. Selecting a tab reports a
 * screen event under its key.
 */
package app.nav.tab

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.stats.counter.EventReporter
import io.reactivex.rxjava3.core.Observable

abstract class FragmentTab {

    private var label: String = ""
    private var fragment: Fragment? = null

    abstract fun getType(): Int

    abstract fun getKey(): String

    abstract fun getIndex(): Int

    abstract fun createFragment(): Fragment

    abstract fun observeFragments(): Observable<Fragment>

    open fun getIcon(): Drawable? = null

    fun getFragment(): Fragment? = fragment

    /**
     * The base never assigns this; only setFragment does.
     */
    fun setFragment(f: Fragment?) { fragment = f }

    fun getLabel(): String = label

    fun setLabel(l: String) { label = l }

    open fun isVisible(): Boolean = true

    open fun isSelectable(): Boolean = true

    open fun onSelected() { EventReporter.reportScreen(getKey()) }
}
