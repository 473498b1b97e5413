/*
 * Shows, hides and toggles the soft keyboard through an input method service looked up from the
 * application context. Every entry point fetches the InputMethodManager itself and does nothing
 * when that lookup gives null. Hiding by window makes sure some view has focus first, so there is
 * a window token to hide from.
 */
package app.crypto.cipher

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

object KeyboardUtils {
    fun showKeyboard(view: View) {
        showKeyboard(view, 0)
    }

    /**
     * The view is made focusable and given focus before the request, because showSoftInput acts on
     * the focused view. The receiver toggles the keyboard on result codes 1 and 3, which
     * InputMethodManager defines as hidden outcomes. toggleSoftInput(2, 1) runs right away,
     * whatever that later result is.
     */
    fun showKeyboard(view: View, flags: Int) {
        val inputMethodManager = getInputMethodManager() ?: return
        view.setFocusable(true)
        view.setFocusableInTouchMode(true)
        view.requestFocus()
        inputMethodManager.showSoftInput(view, flags, object : ResultReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (resultCode == 1 || resultCode == 3) {
                    KeyboardUtils.toggleKeyboard()
                }
            }
        })
        inputMethodManager.toggleSoftInput(2, 1)
    }
    
    fun forceShowKeyboard() {
        getInputMethodManager()?.toggleSoftInput(2, 1)
    }

    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.window)
    }

    /**
     * With no focused view, this reuses a view found by tag on the decor view. Failing that, it
     * adds a tagged zero-by-zero EditText as the first child and focuses it.
     */
    fun hideKeyboard(window: Window) {
        var currentFocus = window.currentFocus
        if (currentFocus == null) {
            val decorView = window.decorView
            currentFocus = decorView.findViewWithTag<View>(NativeStringDecoder.decodeString(byteArrayOf(), 37))
            if (currentFocus == null) {
                // No focused view: attach a tagged placeholder EditText to take focus.
                currentFocus = EditText(window.context)
                currentFocus.tag = decryptBase64(byteArrayOf(), 92)
                (decorView as ViewGroup).addView(currentFocus, 0, 0)
            }
            currentFocus.requestFocus()
        }
        hideKeyboard(currentFocus)
    }

    fun hideKeyboard(view: View) {
        getInputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Flags of 0 flip the keyboard's current visibility.
     */
    fun toggleKeyboard() {
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }

    /**
     * The safe cast turns a missing or unexpected service into null.
     */
    fun getInputMethodManager(): InputMethodManager? {
        return AppContext.getApplication()
            .getSystemService(decryptBase64(
                byteArrayOf(),
                63
            )) as? InputMethodManager
    }
}
