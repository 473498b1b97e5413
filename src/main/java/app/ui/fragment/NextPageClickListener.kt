/*
 * Any click switches the owning dialog to page index 1.
 */
package app.ui.fragment

import android.view.View

internal class NextPageClickListener(private val owner: TextDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.showPage(1)
    }
}
