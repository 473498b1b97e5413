/*
 * Shows a splash ad and reports its outcome as integer result codes. Once the activity is created,
 * it starts a 5-second timeout and observes the ad manager's load state. A successful load hands
 * the ad container to Navigator, and later layer events are mapped to codes -1, -2 or -3. Codes
 * travel through counter, whose stream showForResult returns after placing the fragment on
 * android.R.id.content. A failed load and some layer events also remove the fragment.
 */
package app.ads.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.manager.AdManager
import app.ads.manager.Navigator
import app.reader.model.StateEvent
import app.state.Resource
import app.ads.ui.databinding.FragmentSplashBinding
import app.state2.Logger
import app.reactive.fragment.IntegerObservable
import app.startup.monitor.BindingFragment
import app.common.base.core.ui.timer.CountdownBuilder
import app.core.lib.base.util.view.ViewUtils
import app.crypto.strings.codec.impl.StringCipher
import app.bootstrap.StatsReporter
import com.m.codec.NativeStringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * 开屏广告页，结果码通过 [counter] 发出（-1、-2、-3）。
 */
class SplashAdFragment : BindingFragment<FragmentSplashBinding>() {

    /** 广告加载超时计时，收到加载结果后取消。 */
    private var countdownTimer: CountdownBuilder.CountdownTimer? = null

    /**
     * Lazy, so the observable is bound to this fragment only when first used, for example by
     * showForResult.
     */
    private val counter: IntegerObservable by lazy { IntegerObservable(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSplashBinding =
        FragmentSplashBinding.inflate(inflater, container, false)

    companion object Factory {
        @JvmStatic
        fun newInstance() = SplashAdFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatsReporter.sendEvent(StringCipher.decryptBase64(byteArrayOf(), 130))
        // onAdLoadResult cancels this timer; if no load state arrives within 5000 ms, onTimeout
        // emits -3.
        countdownTimer = CountdownBuilder(fragmentScope)
            .start(5000L, { onTimeout() })
        observeAdState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so lookups never return views from a destroyed layout.
        clearViewCache()
    }

    private fun observeAdState() {
        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed.
        AdManager.getInstance().filterLiveData
            .observe(viewLifecycleOwner) { state -> onAdLoadResult(state) }
    }

    private fun onAdLoadResult(state: Resource<*>) {
        // Cancelled before branching, so a late timeout cannot emit a second -3 once a result has
        // arrived.
        countdownTimer?.cancel()
        if (state.isSuccess) {
            showAd()
        } else {
            counter.emit(-3)
            dismissSelf()
        }
    }

    private fun onTimeout() {
        Logger.log(NativeStringDecoder.decode(byteArrayOf(), 136).toString())
        counter.emit(-3)
    }

    private fun showAd() {
        Navigator.getInstance().createInView(
            StringCipher.decryptBase64(byteArrayOf(), 200),
            binding.adContainer,
            viewLifecycleOwner,
        ) { layer -> onStateChanged(layer) }
    }

    private fun onStateChanged(layer: StateEvent<*>) {
        Logger.log((NativeStringDecoder.decode(byteArrayOf(), 110) + layer.type).toString())
        // Dispatch depends on the enum's declaration order. Ordinal 3 whitens the container and
        // drops the close button. Ordinal 4 emits -1. Ordinal 6 emits -3 and dismisses. Ordinal 7
        // logs an error, emits -2 and dismisses. Any other ordinal is only logged.
        when (layer.type.ordinal) {
            3 -> {
                binding.adContainer.background = ColorDrawable(Color.WHITE)
                ViewUtils.removeFromParent(binding.closeButton)
            }
            4 -> counter.emit(-1)
            6 -> counter.emit(-3).also { dismissSelf() }
            7 -> {
                Logger.logError(NativeStringDecoder.decode(byteArrayOf(), 229).toString())
                counter.emit(-2).also { dismissSelf() }
            }
        }
    }

    private fun dismissSelf() {
        // 尚未关联 FragmentManager 时取不到，直接忽略
        val manager = try {
            parentFragmentManager
        } catch (ignore: Exception) {
            null
        }
        // commitAllowingStateLoss lets removal go through even after the host's state has been
        // saved.
        manager?.beginTransaction()
            ?.remove(this@SplashAdFragment)
            ?.commitAllowingStateLoss()
    }

    /** 将本页加到 android.R.id.content 上，返回结果码流。 */
    fun showForResult(fmanager: FragmentManager): Observable<Int> =
        counter.replaceWith(fmanager, android.R.id.content, StringCipher.decryptBase64(byteArrayOf(), 186), this)

    override fun findViewCached(id: Int): View? {
        // The non-local return exits before getOrPut stores anything, so a missing view is not
        // cached and is looked up again next call.
        return viewCache.getOrPut(id) { view?.findViewById<View?>(id) ?: return null }
    }
    override fun clearViewCache() { viewCache.clear() }
}
