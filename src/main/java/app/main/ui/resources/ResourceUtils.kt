/*
 * Builds a drawable that changes with view state from two resource ids, resolves resource entry
 * names, and forwards log messages to Logger, using the application resources held in AppState.
 */
package app.main.ui.resources

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.res.ResourcesCompat
import com.oh.xbt.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.state2.AppState
import app.state2.Logger

fun makeStateDrawable(selectedResId: Int, normalResId: Int): Drawable {
    val selectedDrawable = ResourcesCompat.getDrawable(AppState.application.resources, selectedResId, null)
    val normalDrawable = ResourcesCompat.getDrawable(AppState.application.resources, normalResId, null)
    val listDrawable = StateListDrawable()
    listDrawable.addState(intArrayOf(android.R.attr.state_pressed), selectedDrawable)
    listDrawable.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
    listDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
    // The empty state set matches every state, and StateListDrawable uses the first matching
    // entry, so it must come last or it would hide the selected drawable.
    listDrawable.addState(intArrayOf(), normalDrawable)
    return listDrawable
}

fun getResourceName(id: Int): String {
    // Any lookup failure yields an empty string instead of an exception.
    return try {
        AppState.application.resources.getResourceEntryName(id)
    } catch (e: Exception) {
        ""
    }
}

fun logMessage(source: Any, message: String) {
    Logger.info(StringDecoder.decode(byteArrayOf(), 63), message)
}

fun logError(source: Any, message: String) {
    Logger.error(ByteStringDecoder.decode(byteArrayOf(), 221), message)
}
