/*
 * Turns a view click into a call on the held ClickItem with a fixed code.
 */
package app.anim.click

import android.view.View

class ClickListener(@JvmField val item: ClickItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.handleAction(1)
    }
}
