/*
 * Singleton facade that forwards every queueing, lookup and lifecycle call to the delegate
 * returned by getDelegate(), with CacheManagerDelegateImpl supplied through newDelegate.
 * Convenience overloads build an AdData from a key plus an owner, a size or a keep time, then feed
 * the three-argument enqueue or the delegate's offer. Results passed through enqueue are wrapped
 * in ForwardingConsumer, so the caller's callback runs first and the AdConfigHolder event
 * listeners run after it. Several paths log the key through AdLogger before delegating.
 */
package app.preload

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.config.AbstractCacheManager
import app.ads.core.cache.preload.control.AdController
import app.ads.core.cache.preload.log.AdLogger
import app.info.model.ConsumerWrapper
import app.info.value.AdData
import app.ads.core.cache.preload.request.AdConfig
import app.ads.core.cache.preload.request.PreloadResult
import app.view.wrap.ActivityTarget
import app.view.wrap.ViewGroupWrapper
import app.common.callback.Resource
import app.common.callback.ResultCallback
import app.util.strings.concat.core.StringConcat
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder

internal class PreloadManager private constructor() : AbstractCacheManager<CacheManagerDelegate>(), CacheManagerDelegate {

    /**
     * Returns a new CacheManagerDelegateImpl on every call; this hook is where the concrete
     * delegate type is chosen.
     */
    override fun newDelegate(): CacheManagerDelegate {
        return CacheManagerDelegateImpl()
    }

    /**
     * Width defaults to 320 and height to 0, so enqueue("k", cfg, consumer = cb) builds
     * AdData("k", null, null) sized 320x0 and routes it to the override below, which still adds
     * the listener fan-out.
     */
    fun enqueue(
        key: String,
        config: AdConfig,
        owner: LifecycleOwner? = null,
        adController: AdController? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: ResultCallback<ConsumerWrapper<AdData>>
    ): PreloadResult {
        val data = AdData(key, owner, adController)
        data.setWidth(width)
        data.setHeight(height)

        return enqueue(data, config, consumer)
    }

    override fun enqueue(
        adData: AdData,
        ownerWrapper: AdConfig,
        consumer: ResultCallback<ConsumerWrapper<AdData>>
    ): PreloadResult {
        AdLogger.e(StringDecoder.decode(byteArrayOf(), 17), TextDecoder.decode(byteArrayOf(), 86) + adData)
        // Because the wrapping happens here, every route into enqueue (request, loadIntoView,
        // loadIntoActivity and the sized overload) notifies the event listeners after the caller's
        // consumer.
        val dispatchConsumer = ForwardingConsumer<Any>(consumer)
        return getDelegate().enqueue(adData, ownerWrapper, dispatchConsumer)
    }

    fun request(
        key: String,
        config: AdConfig,
        owner: LifecycleOwner,
        preloadOnly: ResultCallback<AdData>,
        consumer: ResultCallback<ConsumerWrapper<AdData>>
    ): PreloadResult {
        val adData = AdData(key, owner)
        // preloadOnly receives the AdData before it is queued, so the caller can inspect or adjust
        // it before enqueue runs.
        preloadOnly.accept(adData)
        return enqueue(adData, config, consumer)
    }

    /**
     * Unlike enqueue, offer hands the consumer to the delegate unwrapped, so the event listeners
     * are not notified on this path.
     */
    override fun offer(adData: AdData, consumer: ResultCallback<ConsumerWrapper<AdData>>): Boolean {
        AdLogger.e(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 243) + adData.getKey())
        return getDelegate().offer(adData, consumer)
    }

    override fun pause() {
        getDelegate().pause()
    }

    override fun release() {
        getDelegate().release()
    }

    override fun clear() {
        getDelegate().clear()
    }

    override fun stopAll() {
        getDelegate().stopAll()
    }

    override fun resumeAll() {
        getDelegate().resumeAll()
    }

    override fun prefetch(context: Context, key: String): Resource<AdData> {
        AdLogger.e(
            StringDecoder.decode(byteArrayOf(), 163),
            StringConcat.concatDecoded(byteArrayOf(), 198, StringBuilder(), key)
        )
        return getDelegate().prefetch(context, key)
    }

    override fun countOf(key: String): Int {
        AdLogger.e(
            TextDecoder.decode(byteArrayOf(), 87),
            StringConcat.joinDecoded(byteArrayOf(), 68, StringBuilder(), key)
        )
        return getDelegate().countOf(key)
    }

    override fun contains(key: String): Boolean {
        return getDelegate().contains(key)
    }

    override fun remove(key: String) {
        getDelegate().remove(key)
    }

    /**
     * Hands the result to the caller's consumer, then to every registered event listener.
     */
    private class ForwardingConsumer<T>(private val target: ResultCallback<ConsumerWrapper<AdData>>) : ResultCallback<ConsumerWrapper<AdData>> {
        /**
         * The caller's target runs first; if it throws, the listeners are never reached. The
         * listener list is read on each accept, so a listener registered later still sees later
         * results.
         */
        override fun accept(t: ConsumerWrapper<AdData>) {
            target.accept(t)
            val listeners = AdConfigHolder.getInstance().getEventListener()
            for(callback in listeners) {
                callback.accept(t)
            }
        }
    }

    class LogConsumer<T> : ResultCallback<ConsumerWrapper<AdData>> {
        override fun accept(t: ConsumerWrapper<AdData>) {
            AdLogger.e(TextDecoder.decode(byteArrayOf(), 24), StringDecoder.decode(byteArrayOf(), 4) + t)
        }

        companion object {

            /**
             * LogConsumer has no fields, so one shared instance serves every caller.
             */
            private val sInstance = LogConsumer<Any>()

            fun getInstance(): LogConsumer<Any> {
                return sInstance
            }
        }

    }

    /**
     * Routes through cancel with the shared logging consumer, so the result is whatever the
     * delegate's offer returns for an AdData holding only the key.
     */
    fun isActive(key: String): Boolean {
        return cancel(key, LogConsumer.getInstance())
    }

    fun hasEntries(key: String): Boolean {
        // Goes through countOf, so the key is also logged. A count of 0 gives false, and any
        // positive count gives true.
        return countOf(key) > 0
    }

    fun scheduleExpiry(key: String, delay: Long, consumer: ResultCallback<ConsumerWrapper<AdData>>): Boolean {
        val tag = StringDecoder.decode(byteArrayOf(), 5)
        val builder = StringBuilder()
        StringConcat.appendDecoded(byteArrayOf(), 132, builder, key)
        AdLogger.e(tag, builder.append(TextDecoder.decode(byteArrayOf(), 32)).append(delay).toString())
        // The AdData carries only the key and a keep time equal to delay. For example, delay 5000
        // sets a keep time of 5000 before the data is offered.
        val adData = AdData(key)
        adData.setKeepTime(delay)
        return getDelegate().offer(adData, consumer)
    }

    fun loadIntoView(key: String, view: ViewGroup, owner: LifecycleOwner, consumer: ResultCallback<ConsumerWrapper<AdData>>): PreloadResult {
        // The wrapped view is passed as the AdConfig argument, and the owner is attached to the
        // AdData.
        return enqueue(AdData(key, owner), ViewGroupWrapper(view), consumer)
    }

    fun loadIntoActivity(key: String, activity: Activity, owner: LifecycleOwner, consumer: ResultCallback<ConsumerWrapper<AdData>>): PreloadResult {
        val target = ActivityTarget(activity)
        return enqueue(AdData(key, owner), target, consumer)
    }

    fun cancel(key: String, consumer: ResultCallback<ConsumerWrapper<AdData>>): Boolean {
        AdLogger.e(
            TextDecoder.decode(byteArrayOf(), 194),
            StringConcat.joinDecoded(byteArrayOf(), 73, StringBuilder(), key)
        )
        // Offers an AdData built from the key alone and passes the consumer unwrapped, so no event
        // listeners run.
        return getDelegate().offer(AdData(key), consumer)
    }

    companion object {

        @JvmField
        val TAG: String = TextDecoder.decode(byteArrayOf(), 98)

        /**
         * With the private constructor, this lazy property is the only way to obtain the manager.
         * Its default synchronized mode builds it once, on first access.
         */
        @JvmStatic
        val instance: PreloadManager by lazy { PreloadManager() }
    }
}
