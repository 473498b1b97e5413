/*
 * Runs one ad request through a timeout, the shared AdManager queue and a state callback.
 * startLoading picks a timeout, starts it and then queues this loader. Each state report comes
 * back through notifyCallback. LOADED and FINISHED are settled by notifyResult, using the attached
 * ad or the preload cache. CANCELED and FAILED call close, which takes the loader out of the
 * manager and releases its attached ad before the caller is told.
 */
package ads.load

import app.ads.preload.cache.AdPreloadCache
import ads.queue.AdManager
import app.http.logging.interceptor.Ad
import app.http.logging.interceptor.AdState
import app.sdk.common.base.ad.config.AdConfigHolder
import app.info.value.AdData
import app.info.value.InfoValue
import app.sdk.common.base.ad.log.AdLogger
import app.sdk.common.base.logging.Logger
import app.common.callback.BiCallback
import app.strings.build.impl.TextBuilder
import app.common.text.codec.impl.TextDecoder
import com.oh.xbt.StringDecoder

class AdLoader(
    private val config: AdData,
    private val info: InfoValue,
    private val callback: BiCallback<AdState, String>
) : AdLoaderBase(config, info) {
    private val logTag = StringDecoder.decode(byteArrayOf(), 137) + getAdInfo().nameAlias + "]"

    /**
     * After the base class attaches the ad, it is marked in use; a null ad is still passed to
     * super, but nothing is marked.
     */
    override fun attachAd(ad: Ad?) {
        super.attachAd(ad)
        ad?.setInUse(true)
    }

    override fun notifyCallback(state: AdState, message: String) {
        Logger.log(
            AdLogger.DEFAULT,
            logTag,
            TextBuilder.joinDecodedAfter(
                byteArrayOf(),
                32,
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), 208)).append(state),
                message
            )
        )

        // LOADED and FINISHED are not forwarded as reported; notifyResult decides whether the
        // caller hears LOADED or FAILED, and the timeout is cancelled only after that.
        when (state) {
            AdState.LOADED, AdState.FINISHED -> {
                notifyResult(state)
                cancelTimeout()
            }

            AdState.CANCELED, AdState.FAILED -> {
                // Closing first means the caller, once told, finds the loader gone from the
                // manager queue and its ad released.
                close()
                callback.accept(state, message)
            }

            else -> {
                callback.accept(state, message)
            }
        }
    }

    /**
     * Example: with an attached ad, the caller gets LOADED with an empty message. With none
     * attached but a cached ad, that ad is attached and marked in use, and the caller gets LOADED.
     * With no cached ad, FINISHED gives FAILED with an empty message, while LOADED gives FAILED
     * with a built message.
     */
    private fun notifyResult(state: AdState) {
        var success = false
        var errorMessage = ""

        if (getAttachedAd() != null) {
            success = true
        } else {
            val existingAd = AdPreloadCache.getInstance().requestAd(getAdInfo())
            if (existingAd != null) {
                attachAd(existingAd)
                success = true
            } else {
                if (state != AdState.FINISHED) {
                    errorMessage = TextBuilder.joinDecoded(
                        byteArrayOf(),
                        114,
                        StringBuilder().append(TextDecoder.decode(byteArrayOf(), 25)).append(getAdInfo().nameAlias)
                    )
                }
                success = false
            }
        }

        Logger.log(
            AdLogger.DEFAULT,
            logTag,
            TextBuilder.joinDecodedWith(
                byteArrayOf(),
                29,
                StringBuilder().append(TextDecoder.decode(byteArrayOf(), 236)).append(success),
                errorMessage
            )
        )
        callback.accept(
            if (success) AdState.LOADED else AdState.FAILED,
            errorMessage
        )
    }

    override fun startLoading() {
        // A configured timeout of 0 counts as unset; for example, 0 falls back to the default for
        // the ad's type, while 5000 is used as is.
        val timeoutMills = config.timeoutMillis().takeIf { it != 0L }
            ?: AdConfigHolder.getInstance().getDefaultTimeout(getAdInfo().type)
        startTimeout(timeoutMills)

        // Add to ad manager queue
        AdManager.getInstance().add(this)
    }

    override fun close() {
        super.close()

        // The loader is removed from both the queue and its keyed loader, so a closed loader is no
        // longer counted by canLoad.
        AdManager.getInstance().remove(this)
        getAttachedAd()?.release()
    }

    override fun getAdInfo(): InfoValue = info
    override fun getConfig(): AdData = config
    /**
     * Priority, slot count and sort order come straight from the ad data.
     */
    override fun getPriority(): Int = config.priority()
    override fun getSlotCount(): Int = config.slotCount()
    override fun getSortOrder(): Int = config.sortOrder()
}
