/*
 * Shows short toasts from a context or a fragment, preferring the AppCompatActivity found by
 * unwrapping the context and otherwise using the application context. findHostActivity follows
 * ContextWrapper base contexts until it reaches an AppCompatActivity. It returns null at an
 * Application or Service, and reports any other context type to DebugStorage before giving up. The
 * fragment variants do nothing while the fragment has no activity.
 */
package app.common.framework.base.ui.ext.toast

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.framework.base.util.debug.DebugStorage
import com.oh.xbt.StringDecoder

fun Context.showToast(@StringRes message: Int) {
    Toast.makeText(findHostActivity() ?: applicationContext, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentText(text: CharSequence) {
    // A detached fragment shows nothing.
    val host = activity ?: return
    Toast.makeText(host.findHostActivity(host) ?: host.applicationContext, text, Toast.LENGTH_SHORT).show()
}

fun Context.showTextToast(text: CharSequence) {
    Toast.makeText(findHostActivity() ?: applicationContext, text, Toast.LENGTH_SHORT).show()
}

/**
 * When baseContext is given it replaces the receiver as the starting point; the fragment helpers
 * pass the host activity itself.
 */
fun Context.findHostActivity(baseContext: Context? = null): AppCompatActivity? {
    var context: Context? = baseContext ?: this
    while (context !is AppCompatActivity) {
        when (context) {
            is Application,
            is Service -> return null
            is ContextWrapper -> context = context.baseContext
            else -> {
                DebugStorage.report(StringDecoder.decode(byteArrayOf(), 182) + context?.javaClass?.simpleName)
                context = null
            }
        }

        // Ends the walk when a wrapper's base context is null or an unknown type was just
        // reported.
        if (context == null) return null
    }

    return context
}

fun Fragment.showFragmentToast(@StringRes message: Int) {
    val host = activity ?: return
    Toast.makeText(host.findHostActivity(host) ?: host.applicationContext, message, Toast.LENGTH_SHORT).show()
}
