/*
 * Holds an AdContainer session and uses it to place a ready view into the session's parent
 * ViewGroup. getParent and getActivity delegate to the session, and getActivity falls back to
 * finding the activity from the parent's context. attachSession must run before onImageReady,
 * because without a session there is no parent and onImageReady throws. detach clears overlay
 * views from the parent, closes the session and drops it.
 */
package app.ads.nativeview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.manager.core.ViewAdHost
import app.common.framework.base.ui.ext.toast.findHostActivity
import app.sync.worker.EventHelper
import app.core.common.infra.log.Logger2
import app.ad.sdk.ui.banner.container.AdContainer
import app.reader.tags.TagStore
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder

class ViewAttacher : ViewAdHost {

    /**
     * Set only by attachSession and cleared by detach; while it is null, every getter that
     * delegates to it returns null.
     */
    var session: AdContainer? = null
        private set
    private var hostView: View? = null

    fun attachSession(session: AdContainer) {
        this.session = session
    }

    override fun getParent(): ViewGroup? = session?.getParent()

    override fun getActivity(): Activity? {
        // Prefers the session's own activity and only then searches the parent view's context for
        // one.
        return session?.getActivity() ?: getParent()?.context?.findHostActivity()
    }

    fun getContext(): Context? {
        // Unlike getActivity, this falls back to the parent's raw context without searching it for
        // an activity.
        return session?.getActivity() ?: session?.getParent()?.context
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return getContext()?.findHostActivity()
    }

    override fun onImageReady(view: View?, reason: String?) {
        if (view == null) throw Exception(decryptBase64(byteArrayOf(), 242) + reason + "]")
        // Throws when no session or parent is attached; the message carries reason.
        val host = getParent() ?: throw Exception(decryptBase64(byteArrayOf(), 94) + reason + "]")
        if (reason == NativeStringDecoder.decodeString(byteArrayOf(), 8)) {
            // -1 is MATCH_PARENT, so for this reason the host fills its own parent on both axes.
            host.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        EventHelper.removeOverlayViews(host)
        // Remove from previous parent if needed
        (view.parent as? ViewGroup)?.removeView(view)
        hostView = view
        host.addView(view)
    }

    fun detach() {
        Logger2.logInfo(
            TagStore,
            decryptBase64(byteArrayOf(), 20),
            NativeStringDecoder.decodeString(byteArrayOf(), 181)
        )
        getParent()?.let { host ->
            EventHelper.removeOverlayViews(host)
        }
        session?.close()
        // Cleared after close, so later getters return null until attachSession is called again.
        session = null
    }

    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 247)
    }
}
