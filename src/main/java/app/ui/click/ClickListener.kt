package app.ui.click

import android.view.View

class ClickListener (
    val action: (View) -> Unit,
    val view: View) : View.OnClickListener {

    // Always passes the stored view, not the clicked one.
    override fun onClick(clicked: View) {
        action(view)
    }

}
