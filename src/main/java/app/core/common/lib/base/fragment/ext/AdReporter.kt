/*
 * Shows short toasts from a Context or a Fragment, using the nearest AppCompatActivity found by
 * unwrapping ContextWrapper layers, or the application context when none is found. The four show
 * methods differ only in taking a string resource or a CharSequence, and a Context or a Fragment.
 */
package app.core.common.lib.base.fragment.ext

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.startup.logging.Logger2
import app.crypto.strings.decryptBase64
object AdReporter {
    @JvmStatic
    fun showToastRes(context: Context, @StringRes messageRes: Int) {
        val activity = findAppCompatActivity(context)
        Toast.makeText(activity ?: context.applicationContext, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentToastRes(fragment: Fragment, @StringRes messageRes: Int) {
        // A detached fragment has no activity, so nothing is shown.
        val fragmentActivity = fragment.activity ?: return
        val activity = findAppCompatActivity(fragmentActivity, fragmentActivity)
        Toast.makeText(activity ?: fragmentActivity.applicationContext, messageRes, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, message: CharSequence) {
        val activity = findAppCompatActivity(context)
        Toast.makeText(activity ?: context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showFragmentToast(fragment: Fragment, message: CharSequence) {
        val fragmentActivity = fragment.activity ?: return
        val activity = findAppCompatActivity(fragmentActivity, fragmentActivity)
        Toast.makeText(activity ?: fragmentActivity.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    // Unwraps context wrappers until an AppCompatActivity is reached
    @JvmStatic
    fun findAppCompatActivity(context: Context, fallback: Context? = null): AppCompatActivity? {
        // A non-null fallback replaces context as the starting point; the fragment callers pass
        // the same activity for both.
        var current: Context? = fallback ?: context
        while (current !is AppCompatActivity) {
            // An Application or Service is not an activity, so the search ends here and callers
            // fall back to the application context.
            if (current is Application || current is Service) {
                return null
            }

            current = if (current is ContextWrapper) {
                current.baseContext
            } else {
                // A context that is neither an activity nor a wrapper cannot be unwrapped further,
                // so its class name is logged and the search ends with null.
                Logger2.log(decryptBase64(byteArrayOf(), 25) + current?.javaClass?.simpleName)
                null
            }

            current ?: return null
        }

        return current
    }
}
