/*
 * Drives a consent and permission flow for a FragmentActivity or Fragment, reporting each step to
 * StatsReporter and answering through ResultCallback<Boolean> pairs, where callback carries the
 * grant result and finishBehavior signals that the flow is over. The delayed entry points wait in
 * a coroutine and switch to the main thread before they call back or prompt. requestWithGate and
 * requestIfUnderLimit pick InfoDialogFragment or PrivacyDialog by RootDetector.isNewApi() and pass
 * the dialog's observable result to ConsentFallbackHandler. requestPermissions(fragment, ...)
 * resets the profile and hands permissions to PermissionRequest through RxJava, ending in a
 * private overload that stores a preference flag when nothing is left to ask. retryCount is state
 * on the object that requestWithGate zeroes and requestIfUnderLimit checks against MAX_RETRIES.
 */
package app.consent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.manager.AdManager
import app.bootstrap.StatsReporter
import app.cache.dao.PrefsStore
import app.config.api.service.SessionRepository
import app.config.model.timed.SyncWorker
import app.crypto.strings.decryptBase64
import app.dialog.FeatureFlags
import app.flow.extensions.observeUntil
import app.flow.logging.Logger2
import app.permissions.request.Ad
import app.permissions.request.PermissionRequest
import app.prefs.store.PrefsWrapper
import app.records.filter.EventType
import app.route.module.ShareLauncher
import app.security.root.RootDetector
import app.settings.SettingsStore
import app.state.ResultCallback
import app.ui.dialog2.AgreementDialog
import app.ui.dialog2.InfoDialogFragment
import app.ui.dialog2.PrivacyDialog
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object PermissionHelper {

    private val logTag: String = NativeStringDecoder.decodeString(byteArrayOf(), 123)
    private val permissionTag: String = decryptBase64(byteArrayOf(), 143)

    /**
     * Builds a new tagged printer on each call instead of keeping one, so every log line goes
     * through Logger2.tag again.
     */
    fun getLogger(): Logger2.Printer =
        Logger2.tag(decryptBase64(byteArrayOf(), 47))

    private fun isPermitted(): Boolean = RootDetector.isPermitted()

    fun applyTimeoutConfig() {
        // Falls back to 120 when the profile or its timeout is missing, and line below does the
        // same for text that is not an integer: "45" schedules 45000 ms, "abc" schedules 120000
        // ms.
        val rawTimeout = SessionRepository.user.profile?.permissionTimeout ?: "120"
        val timeoutMs = rawTimeout.toIntOrNull() ?: 120
        // Multiplying by 1000L widens to Long before the product, so large second counts do not
        // overflow Int.
        SyncWorker.schedule(timeoutMs * 1000L)
    }

    /**
     * The job lives as long as the given scope; the callback gets true on the main thread once
     * delayMs has passed, unless the scope is cancelled first.
     */
    fun runAfterDelay(scope: CoroutineScope, delayMs: Long, callback: ResultCallback<Boolean>) {
        getLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 132) + delayMs)
        scope.launch {
            kotlinx.coroutines.delay(delayMs)
            withContext(Dispatchers.Main) {
                callback.accept(true)
            }
        }
    }

    fun launchWithDelay(
        activity: FragmentActivity,
        key: Long,
        callback: ResultCallback<Boolean>,
        finishBehavior: ResultCallback<Boolean>,
    ) {
        // The flag check only logs and reports; the delayed prompt below is scheduled whether or
        // not the flag is enabled.
        if (!app.dialog.FeatureFlags.isEnabled(NativeStringDecoder.decodeString(byteArrayOf(), 111))) {
            getLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 224))
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 189),
                mapOf(decryptBase64(byteArrayOf(), 254) to NativeStringDecoder.decodeString(byteArrayOf(), 127))
            )
        }

        getLogger().log(decryptBase64(byteArrayOf(), 117) + key)
        // The wait runs on lifecycleScope, so it is cancelled with the activity's lifecycle and
        // then neither callback fires.
        activity.lifecycleScope.launch(Dispatchers.Default) {
            delay(key)
            withContext(Dispatchers.Main) {
                // Checked again on the main thread after the delay because the activity may have
                // started finishing meanwhile; then finishBehavior ends the flow instead of
                // prompting.
                if (activity.isFinishing || activity.isDestroyed) {
                    finishBehavior.accept(true)
                    return@withContext
                }
                requestConsent(activity, key, callback, finishBehavior)
            }
        }
    }

    fun requestConsent(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ResultCallback<Boolean>,
        finishBehavior: ResultCallback<Boolean>,
    ) {
        if (!FeatureFlags.isEnabled(NativeStringDecoder.decodeString(byteArrayOf(), 136))) {
            getLogger().log(decryptBase64(byteArrayOf(), 110))
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 84),
                mapOf(decryptBase64(byteArrayOf(), 8) to decryptBase64(byteArrayOf(), 166))
            )
        }
        // FeatureFlags.request answers later with an EventType, which handleConsentResult maps
        // onto the two callbacks.
        FeatureFlags.request(activity, decryptBase64(byteArrayOf(), 149)) {
                o_ -> handleConsentResult(finishBehavior, callback, o_)
        }
    }

    private fun handleConsentResult(
        finishBehavior: ResultCallback<Boolean>,
        callback: ResultCallback<Boolean>,
        o_: EventType?,
    ) {
        getLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 70) + o_)
        // FINISHED goes to finishBehavior, PASSED to callback and SHOWN only reports; null and any
        // other value fall into the empty branch, so neither callback fires.
        when (o_) {
            EventType.FINISHED -> finishBehavior.accept(true)
            EventType.PASSED -> callback.accept(true)
            EventType.SHOWN -> StatsReporter.report(
                decryptBase64(byteArrayOf(), 12),
                mapOf(decryptBase64(byteArrayOf(), 155) to NativeStringDecoder.decodeString(byteArrayOf(), 251))
            )
            else -> {}
        }
    }

    fun stopIfActive(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        // Root state is cleared only when a share launch is pending but not yet running; the
        // callback gets true either way.
        if (ShareLauncher.pendingLaunch() != null && !ShareLauncher.isLaunching()) {
            RootDetector.clearRoot()
        }
        callback.accept(true)
    }

    fun recordFirstLaunch() {
        // A timestamp is written only when the value read is not above zero, which includes an
        // absent entry since the default is 0L.
        val hasStartTime = PrefsWrapper.store.getLong(decryptBase64(byteArrayOf(), 152), 0L) > 0L
        if (!hasStartTime) {
            PrefsWrapper.store.putLong(decryptBase64(byteArrayOf(), 21), System.currentTimeMillis())
        }
    }

    // Intentionally does nothing with the activity.
    fun ensureActivity(activity: FragmentActivity) {
    }

    fun resetState() {
        // Only starts SyncWorker; retryCount and the other state of this object are left as they
        // are.
        SyncWorker.start()
    }

    fun waitForPermission(
        activity: FragmentActivity,
        delayMs: Long,
        callback: ResultCallback<Boolean>,
    ) {
        getLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 24) + delayMs)
        // A new flag is made for each call and handed to ConsentPromptAction, so separate waits
        // never share one.
        val flag = AtomicBoolean(false)

        observeUntil(AdManager.instance.liveData, activity, ConsentPromptAction(delayMs, callback, flag))
    }

    private fun observePermissionResult(activity: FragmentActivity, callback: ResultCallback<Boolean>) {
        if (RootDetector.isNewApi()) {
            InfoDialogFragment.newInstance().show2(
                activity.supportFragmentManager,
                decryptBase64(byteArrayOf(), 241)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ConsentResultMapper(callback))
            return
        }

        AgreementDialog.newInstance().show2(
            activity.supportFragmentManager,
            decryptBase64(byteArrayOf(), 192)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = ConsentResultMapper(callback))
    }

    fun requestWithGate(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        // Each gated request starts with a fresh retry budget for requestIfUnderLimit.
        retryCount = 0
        // Only values above 1000 skip the dialog: 1500 answers true at once, while 1000 goes on to
        // the checks below.
        val welfareActive = SettingsStore.instance.longValueD > 1000L
        if (welfareActive) {
            getLogger().log(NativeStringDecoder.decodeString(byteArrayOf(), 36))
            callback.accept(true)
            return
        } else if (!isPermitted()) {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 90),
                hashMapOf(decryptBase64(byteArrayOf(), 25) to decryptBase64(byteArrayOf(), 0))
            )
            callback.accept(true)
            return
        }

        // Only a granted result is reported; true or false is then passed on to the caller
        // unchanged.
        requestFragmentPermission(activity, object : ResultCallback<Boolean> {
            override fun accept(allowed: Boolean) {
                if (allowed) {
                    StatsReporter.report(
                        NativeStringDecoder.decodeString(byteArrayOf(), 38),
                        mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 104) to NativeStringDecoder.decodeString(byteArrayOf(), 68))
                    )
                }
                callback.accept(allowed)
            }
        })
    }

    private fun requestFragmentPermission(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        // New API levels get InfoDialogFragment and the rest PrivacyDialog; both results are
        // observed on the main thread and handled by ConsentFallbackHandler with the activity.
        if (RootDetector.isNewApi()) {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 187),
                hashMapOf(NativeStringDecoder.decodeString(byteArrayOf(), 45) to NativeStringDecoder.decodeString(byteArrayOf(), 184))
            )
            InfoDialogFragment.newInstance().show2(
                activity.supportFragmentManager,
                decryptBase64(byteArrayOf(), 70)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ConsentFallbackHandler(callback, activity))
        } else {
            StatsReporter.report(
                NativeStringDecoder.decodeString(byteArrayOf(), 125),
                hashMapOf(NativeStringDecoder.decodeString(byteArrayOf(), 249) to decryptBase64(byteArrayOf(), 180))
            )
            PrivacyDialog.newInstance().show2(
                activity.supportFragmentManager,
                decryptBase64(byteArrayOf(), 20)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ConsentFallbackHandler(callback, activity))
        }
    }

    /**
     * Held on the object across calls; requestWithGate sets it back to 0 and requestIfUnderLimit
     * stops showing dialogs once it reaches MAX_RETRIES.
     */
    internal var retryCount: Int = 0

    private const val MAX_RETRIES = 2

    internal fun requestIfUnderLimit(
        activity: FragmentActivity,
        callback: ResultCallback<Boolean>,
    ) {
        // With MAX_RETRIES at 2, counts 0 and 1 show the dialog again, while 2 or more answer
        // false without any dialog.
        if (retryCount >= MAX_RETRIES) {
            callback.accept(false)
            return
        }
        requestFragmentPermission(activity, callback)
    }

    fun requestPermissions(
        fragment: Fragment,
        callback: ResultCallback<Boolean>,
        finishBehavior: ResultCallback<Boolean>,
    ) {
        getLogger().log(decryptBase64(byteArrayOf(), 248))
        val eventName: String
        val paramKey: String
        val paramValue: String
        // Unsupported devices request nothing; they only pick report values for the shared report
        // and finishBehavior at the end.
        if (!RootDetector.isSupported()) {
            eventName = NativeStringDecoder.decodeString(byteArrayOf(), 128)
            paramKey = decryptBase64(byteArrayOf(), 248)
            paramValue = NativeStringDecoder.decodeString(byteArrayOf(), 247)
        } else {
            val accountType = SessionRepository.user.profile?.type
            // Only a profile whose type differs from this value goes on to request permissions; a
            // matching type falls through to the shared report and finishBehavior.
            if (accountType != decryptBase64(byteArrayOf(), 80)) {
                SessionRepository.user.profile?.reset()

                val permissions = ArrayList<String>()
                if (permissions.isNotEmpty()) {
                    StatsReporter.report(
                        NativeStringDecoder.decodeString(byteArrayOf(), 242),
                        mapOf(decryptBase64(byteArrayOf(), 194) to NativeStringDecoder.decodeString(byteArrayOf(), 151))
                    )
                }
                getLogger().log(decryptBase64(byteArrayOf(), 25) + permissions)
                val permissionRequest = PermissionRequest(fragment)
                // Set when the list holds the special entry, which is left out of the requested permissions.
                val hasSpecialPermission = permissions.any { it == NativeStringDecoder.decodeString(byteArrayOf(), 119) }
                val missing = permissions.filter { it != NativeStringDecoder.decodeString(byteArrayOf(), 119) }

                StatsReporter.report(
                    decryptBase64(byteArrayOf(), 160),
                    mapOf(NativeStringDecoder.decodeString(byteArrayOf(), 192) to NativeStringDecoder.decodeString(byteArrayOf(), 183))
                )
                // With the special entry, callback gets true once the chain completes or fails and
                // the rest are requested afterwards; without it, callback gets false before the
                // remaining ones are requested.
                if (hasSpecialPermission) {
                    Observable.just(PermissionRequest.TRIGGER)
                        .compose(Ad(permissionRequest, arrayOf()))
                        .doOnComplete { requestAfterGranted(callback, permissionRequest, missing.toTypedArray(), finishBehavior) }
                        .doOnError { e -> onRequestError(callback, permissionRequest, missing.toTypedArray(), finishBehavior, e) }
                        .subscribe()
                } else {
                    callback.accept(false)
                    requestPermissions(permissionRequest, missing.toTypedArray(), finishBehavior)
                }
                // Returning skips the shared report, since the private overload answers
                // finishBehavior itself.
                return
            }
            eventName = decryptBase64(byteArrayOf(), 196)
            paramKey = NativeStringDecoder.decodeString(byteArrayOf(), 252)
            paramValue = decryptBase64(byteArrayOf(), 122)
        }
        StatsReporter.report(eventName, mapOf(paramKey to paramValue))
        finishBehavior.accept(true)
    }

    private fun requestAfterGranted(
        callback: ResultCallback<Boolean>,
        request: PermissionRequest,
        permissions: Array<String>,
        finishBehavior: ResultCallback<Boolean>,
    ) {
        callback.accept(true)
        requestPermissions(request, permissions, finishBehavior)
    }

    private fun onRequestError(
        callback: ResultCallback<Boolean>,
        request: PermissionRequest,
        permissions: Array<String>,
        finishBehavior: ResultCallback<Boolean>,
        e: Throwable,
    ) {
        // An error is handled like completion: the callback still gets true and the remaining
        // permissions are requested.
        callback.accept(true)
        requestPermissions(request, permissions, finishBehavior)
    }

    private fun requestPermissions(
        request: PermissionRequest,
        permissions: Array<String>,
        callback: ResultCallback<Boolean>,
    ) {
        // An empty array counts as done: it reports, stores the flag and answers true without
        // building a request.
        if (permissions.isEmpty()) {
            StatsReporter.report(
                decryptBase64(byteArrayOf(), 229),
                mapOf(decryptBase64(byteArrayOf(), 240) to NativeStringDecoder.decodeString(byteArrayOf(), 144))
            )
            PrefsStore.putBoolean(decryptBase64(byteArrayOf(), 170), true)
            callback.accept(true)
            return
        }

        // Passes a copy, so later changes to the caller's array do not reach the request.
        val permissionList = permissions.copyOf()
        // ConsentGrantedHandler and ConsentErrorHandler map success and failure onto the same
        // callback, which for every call shown here is the caller's finishBehavior.
        Observable.just(PermissionRequest.TRIGGER)
            .compose(Ad(request, permissionList))
            .subscribeBy(
                onNext = ConsentGrantedHandler(callback),
                onError = ConsentErrorHandler(callback)
            )
    }
}
