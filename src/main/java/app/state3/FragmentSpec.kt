/*
 * Describes one fragment placement and caches the created Fragment in its mutable fragment field.
 */
package app.state3

import androidx.fragment.app.Fragment

data class FragmentSpec(
    val type: Int,
    val containerId: Int,
    val position: Int,
    val title: String,
    val key: String,
    val tag: String,
    // UI 实例
    var fragment: Fragment? = null,
)
