package app.ui.banner

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/** Loading dialog of the binding fragments: shows a message; while locked, back and outside taps leave it open. */
class LoadingMessageDialog(activity: Activity) : Dialog(activity) {
    private val messageView = TextView(activity)

    init {
        setContentView(messageView)
    }

    fun setLocked(locked: Boolean) {
        setCancelable(!locked)
    }

    fun showMessage(message: String) {
        messageView.text = message
        show()
    }
}
