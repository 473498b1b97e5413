/*
 * Logs one session's ad-loading callbacks under a per-session tag and turns some of them into
 * lifecycle transitions on its Ad base. onReady, onFinish and onDismiss call dispatchTransition,
 * so if a callback arrives off the main thread, its state change is applied later. Tags for the
 * session are applied once, when the instance is constructed.
 */
package app.session.controller

import ad.manager.core.AdBridge
import ad.manager.core.AdInfo2
import ad.manager.core.PayloadInfo
import app.ads.nativeview.AdEventType.*
import app.ads.nativeview.MediaAdController
import app.ads.preload.AdPreloadManager
import app.crypto.builders.BuilderUtils
import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.log.logInfo
import app.reader.tags.TagStore
import app.records.filter.TypedKey
import app.sync.worker.EventHelper
import com.m.codec.NativeStringDecoder

open class SessionLogger(private val session: TypedKey) : Ad(), AdBridge.LoadCallback {

    /**
     * The tag is built from the session's label and closed with a bracket, so each session's lines
     * can be told apart.
     */
    private val logClass = NativeStringDecoder.decodeString(byteArrayOf(), 19) + session.label + "]"

    init {
        applyTags(TagStore.instance.tagsFor(session))
    }

    override fun onFailed(ad: AdInfo2?, info: PayloadInfo?) {
        Logger2.logInfo(logClass,
            decryptBase64(byteArrayOf(), 117) + EventHelper.buildEventDescription(ad)
                    + decryptBase64(byteArrayOf(), 110) + info?.toJson()
        )
    }

    override fun onError(info: PayloadInfo?) {
        Logger2.logInfo(logClass,
            NativeStringDecoder.decodeString(byteArrayOf(), 27) + info?.toJson()
        )
    }

    override fun onReady(ad: AdInfo2?) {

        Logger2.logInfo(logClass,
            BuilderUtils.buildWithSuffix(byteArrayOf(), 185,
                StringBuilder()
                    .append(decryptBase64(byteArrayOf(), 211)).append(state)
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 42)).append(elapsedTime)
            )
        )

        if (ad != null) {
            // Needs both a non-null ad and an allowed session type; only then is INITIALIZED
            // dispatched for the ad and a MediaAdController offered as a preload candidate under
            // session.extra.
            if (EventHelper.allowed(session.type)) {
                EventHelper.dispatchAction(ad, INITIALIZED)
                AdPreloadManager.instance.setPreloadCandidates(
                    session.extra,
                    MediaAdController(session, ad)
                )
            }
        }

        // These flags may not yet reflect transitions still queued on the main thread.
        if (!isPaused && !isClosed && !isFailed) {
            dispatchTransition(SHOWN)
        }

    }

    override fun onFinish() {
        Logger2.logInfo(logClass,
            BuilderUtils.buildWithSuffix(byteArrayOf(), 38,
                StringBuilder()
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 142)).append(elapsedTime)
            )
        )
        // RESUMED is skipped while paused; DESTROYED then switches the paused flag, so it is
        // dropped if PAUSED or an earlier DESTROYED already went through.
        if (!isPaused) dispatchTransition(RESUMED)

        dispatchTransition(DESTROYED)
        // Called right after dispatching; when those dispatches were posted, detach runs before
        // they are applied.
        detach()
    }

    override fun onSuccess() {
        Logger2.logInfo(logClass,
            BuilderUtils.buildWithTrailer(byteArrayOf(), 218,
                StringBuilder()
                    .append(decryptBase64(byteArrayOf(), 111)).append(elapsedTime)
            )
        )
    }

    override fun onDismiss() {
        Logger2.logInfo(logClass, decryptBase64(byteArrayOf(), 232))
        // Unlike onFinish, this path neither checks isPaused nor detaches, and RESUMED is dropped
        // if SHOWN or RESUMED already went through.
        dispatchTransition(RESUMED, decryptBase64(byteArrayOf(), 252))

        dispatchTransition(DESTROYED)
    }
}
