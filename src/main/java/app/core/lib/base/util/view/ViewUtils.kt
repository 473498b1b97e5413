/*
 * Offers stateless helpers for views, mostly thin wrappers over View, ViewGroup and RecyclerView
 * calls. The keyboard path starts at observeKeyboard, whose global layout listener calls
 * adjustForKeyboard on every layout pass. That method measures the visible window frame and either
 * scrolls the root view up or resets its scroll to zero.
 */
package app.core.lib.base.util.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.m.codec.NativeStringDecoder

object ViewUtils {
    /**
     * On every layout pass, scrolls [rootView] so that [inputField] stays above the soft keyboard.
     */
    @JvmStatic
    fun observeKeyboard(
        rootView: View,
        inputField: View,
        onKeyboardShown: (() -> Unit)? = null,
        onKeyboardHidden: (() -> Unit)? = null
    ) {
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            adjustForKeyboard(rootView, inputField, onKeyboardShown, onKeyboardHidden)
        }
    }

    @JvmStatic
    fun removeFromParent(view: View?): Boolean {
        // Returns false for a null view or one with no parent.
        val parent = view?.parent ?: return false
        if (parent is ViewGroup) {
            parent.removeView(view)
            return true
        }
        return false
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invokeWithAdapterPosition(holder: RecyclerView.ViewHolder, block: (Int) -> Unit): Int {
        // NO_POSITION means the holder has no adapter position, so block is skipped but that value
        // is still returned.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION) {
            block(position)
        }
        return position
    }

    @JvmStatic
    fun updateLayoutParams(view: View, block: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
        var params = view.layoutParams
        // With no layout params yet, nothing is applied and null is returned.
        if (params != null) {
            params = block(params)
            view.layoutParams = params
            view.requestLayout()
        }
        return params
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 25)) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(NativeStringDecoder.decodeString(byteArrayOf(), 63)) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun adjustForKeyboard(
        rootView: View,
        inputField: View,
        onKeyboardShown: (() -> Unit)?,
        onKeyboardHidden: (() -> Unit)?
    ) {
        val visibleBounds = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleBounds)
        val displayHeight = rootView.rootView.height
        // The keyboard counts as shown when it covers more than a quarter of the root view
        val bottomInset = displayHeight - visibleBounds.bottom - displayHeight / 4
        
        if (bottomInset > 0) {
            val location = IntArray(2)
            inputField.getLocationInWindow(location)
            // How far the field's bottom edge sits below the visible bottom; when added to the
            // current scroll, a negative value scrolls back down.
            val scrollY = location[1] + inputField.height - visibleBounds.bottom
            rootView.scrollTo(0, rootView.scrollY + scrollY)
            onKeyboardShown?.invoke()
        } else {
            onKeyboardHidden?.invoke()
            // The hidden case resets the scroll to the top on each layout pass, which discards any
            // other scroll on rootView.
            rootView.scrollTo(0, 0)
        }
    }
}
