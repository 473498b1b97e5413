/*
 * Click listener that forwards every click to the host TipFragment's showRandomTip.
 */
package app.net.client

import android.view.View

class ActivityClickListener(
    private val host: TipFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        TipFragment.DEFAULT_INDEX
        host.showRandomTip()
    }
}
