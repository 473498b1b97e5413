package app.home.banner

import android.view.View

// Click listener that runs the given action.
class ActionClickListener(val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        action()
    }
}
