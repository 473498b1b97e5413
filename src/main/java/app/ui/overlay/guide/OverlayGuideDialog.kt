/*
 * A dialog fragment that shows a title and message picked by a string argument, then closes
 * itself. An unrecognized or absent argument dismisses it at once. Otherwise a timer closes it
 * five seconds after the view is created, unless the dialog has been paused first; in that case it
 * is closed on the next resume instead. Views looked up by id are kept in a map until the view
 * hierarchy is destroyed.
 */
package app.ui.overlay.guide

import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.common.util.log.core.impl.AppLogger
import app.util.text.codec.bytes.ByteStringDecoder
import app.ui.base.dialog.BaseDialogFragment
import app.reflect2.DelayedTaskScheduler
import app.ui.overlay.binding.DialogViewHolder
import com.oh.xbt.StringDecoder
import java.util.concurrent.TimeUnit

class OverlayGuideDialog : BaseDialogFragment<DialogViewHolder>() {

    /**
     * Maps view ids to views found under the fragment's current root. It is emptied in
     * onDestroyView so that views from a torn-down hierarchy are never returned for a new one.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Returns the cached view if there is one; otherwise it searches the current root and stores
     * the hit. When the fragment has no view or the id is absent, it returns null without caching,
     * so a later call tries the lookup again.
     */
    override fun findCachedView(id: Int): View? {
        val cache = viewCache
        var cached = cache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            cache[id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun getAnimationResId(): Int {
        return -1
    }

    // Set once the dialog has been paused; it is then dismissed on resume instead of by the timer.
    private var pendingDismiss = false


    override fun getThemeResId(): Int {
        return -1
    }

    /**
     * Once this flag is set, the scheduled five-second task leaves the dialog alone, and onResume
     * performs the dismissal.
     */
    override fun onPause() {
        super.onPause()
        AppLogger.log(ByteStringDecoder.decode(byteArrayOf(), 42), StringDecoder.decode(byteArrayOf(), 27))
        pendingDismiss = true
    }

    /**
     * The cache is cleared after super has torn down the views, so no entry outlives the hierarchy
     * it came from.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * A dialog that was paused, for example while the user was in another screen, is closed when
     * it comes back. Allowing state loss keeps the dismissal from throwing if the host's state was
     * already saved.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.log(ByteStringDecoder.decode(byteArrayOf(), 194), ByteStringDecoder.decode(byteArrayOf(), 203))
        if (pendingDismiss) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The guide type is read from the arguments under argumentKey. Null arguments or a missing key
     * give null, which reaches the else branch. `when` compares with equals, and the first
     * matching branch wins; every matching branch fills both the title and the message of the
     * binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guideType = arguments?.getString(argumentKey)
        when (guideType) {
            ByteStringDecoder.decode(byteArrayOf(), 93) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 188)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 23)
            }
            ByteStringDecoder.decode(byteArrayOf(), 119) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 148)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 27)
            }
            StringDecoder.decode(byteArrayOf(), 78),
            ByteStringDecoder.decode(byteArrayOf(), 119) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 203)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 175)
            }
            // This branch checks the overlay permission first. If the app may already draw
            // overlays, it dismisses immediately instead of showing text. Otherwise it explains
            // the missing permission.
            StringDecoder.decode(byteArrayOf(), 128) -> {
                val binding = viewHolder()
                if (Settings.canDrawOverlays(requireContext())) {
                    dismissAllowingStateLoss()
                } else {
                    binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 83)
                    binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 169)
                }
            }
            StringDecoder.decode(byteArrayOf(), 41),
            StringDecoder.decode(byteArrayOf(), 252),
            StringDecoder.decode(byteArrayOf(), 117) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 17)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 151)
            }
            ByteStringDecoder.decode(byteArrayOf(), 225),
            ByteStringDecoder.decode(byteArrayOf(), 99) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 77)
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 230)
            }
            StringDecoder.decode(byteArrayOf(), 194) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 213)
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 29)
            }
            ByteStringDecoder.decode(byteArrayOf(), 235) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 14)
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 227)
            }
            StringDecoder.decode(byteArrayOf(), 24) -> {
                val binding = viewHolder()
                binding.titleView.text = ByteStringDecoder.decode(byteArrayOf(), 171)
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 69)
            }
            ByteStringDecoder.decode(byteArrayOf(), 55) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 213)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 70)
            }
            StringDecoder.decode(byteArrayOf(), 73) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 55)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 186)
            }
            StringDecoder.decode(byteArrayOf(), 7) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 45)
                binding.messageView.text = ByteStringDecoder.decode(byteArrayOf(), 39)
            }
            StringDecoder.decode(byteArrayOf(), 47) -> {
                val binding = viewHolder()
                binding.titleView.text = StringDecoder.decode(byteArrayOf(), 87)
                binding.messageView.text = StringDecoder.decode(byteArrayOf(), 215)
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
        // Close the guide automatically after five seconds unless it has been paused meanwhile.
        DelayedTaskScheduler(this).schedule(5L, TimeUnit.SECONDS) {
            // A true flag means onPause has already run, so the dismissal is left to onResume and
            // does not happen here as well.
            if (!pendingDismiss) {
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        @JvmField
        val argumentKey: String = StringDecoder.decode(byteArrayOf(), 222)
        private val TAG = StringDecoder.decode(byteArrayOf(), 86)
    }
}
