/*
 * Ties an Ad to the lifecycle of the LifecycleOwner found for the context. bind reads the ad's
 * config, creates its implementation with a ListenerImpl named by nameAlias, attaches it, marks
 * the ad bound, observes the owner's lifecycle, registers the listener with AdSdk under the ad's
 * key and keeps the ad as the session. unbind stops observing and destroys the session, while
 * release only releases it. ListenerImpl passes every state that maps to a cache state on to
 * _notifyCache.
 */
package app.lifecycle3

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.base.common.channel.android.LogChannel
import app.ads.base.common.info.log.AdLogger
import app.ads.base.common.info.model.AdComponent
import app.ads.base.common.info.model.value.CacheManagerDelegate
import app.log.android.Logger2
import app.ads.unit.core.lifecycle.owner.OwnerLookup
import app.session.log.StateLogger
import app.http.logging.interceptor.Ad
import app.http.logging.interceptor.AdState
import app.sdk.core.api.AdSdk
import app.common.text.codec.impl.TextDecoder
import app.text.format.util.LogText
import com.oh.xbt.StringDecoder

class SessionBinder(val context: Context) : AdComponent(context),
    LifecycleObserver {

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), 119)
    }

    /**
     * Set only by a bind that succeeds; null before that and after unbind, so release and unbind
     * then touch no ad.
     */
    private var session: Ad? = null

    /**
     * Returns true only if every step runs; any Exception is printed and gives false, with the
     * steps that already ran left in effect and session unchanged.
     */
    fun bind(ad: Ad): Boolean {
        return try {
            val value = ad.config()
            val owner = lifecycleOwner()
            val log = ListenerImpl(value.nameAlias)
            val impl = ad.create(
                context, value.nameAlias, owner, log
            )
            attach(value, impl)
            ad.setBound(true)
            // If the context yields no owner, no observer is added and onDestroy never fires for
            // this bind.
            owner?.lifecycle?.addObserver(this)
            AdSdk.getInstance().register(ad.key(), log)
            session = ad
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun unbind() {
        // The owner is looked up again from context, not kept from bind.
        val owner = lifecycleOwner()
        owner?.lifecycle?.removeObserver(this)
        session?.destroy()
        session = null
    }

    private fun lifecycleOwner(): LifecycleOwner? {
        return OwnerLookup.fromContext(context)
    }

    override fun release() {
        session?.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.debug(
            AdLogger.INSTANCE,
            StringDecoder.decode(byteArrayOf(), 69),
            StringDecoder.decode(byteArrayOf(), 87)
        )
        // Only the first destroy event notifies the cache.
        if (releaseFlag().compareAndSet(false, true)) {
            _notifyCache(CacheManagerDelegate.DESTROYED, "")
        }
    }

    /**
     * States whose cacheState() is null are only logged; the others also reach the binder's cache.
     */
    inner class ListenerImpl(caller: String) : StateLogger(caller) {

        override fun onEvent(state: AdState, message: String) {
            super.onEvent(state, message)
            Logger2.debug(
                LogChannel.INSTANCE,
                TextDecoder.decode(byteArrayOf(), 35),
                LogText.appendDecodedWith(
                    byteArrayOf(), 29,
                    StringBuilder().append(
                        TextDecoder.decode(byteArrayOf(), 128)
                    ).append(state),
                    message
                )
            )
            val cache = state.cacheState()
            if (null != cache) {
                // Reaches the outer binder's _notifyCache, which is why this class is inner.
                this@SessionBinder._notifyCache(cache, message)
            }
        }
    }
}
