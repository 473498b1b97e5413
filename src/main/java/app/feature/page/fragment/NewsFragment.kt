/*
 * Builds news feed fragments from the DPSdk factory and makes sure the SDK is initialized with a
 * user token. createTabFragment picks a single-tab or tabbed layout, and each call gets fresh
 * params wired to one shared listener that logs detail, refresh, video and click events through
 * ChannelState. loadTokenIfNeeded checks DPSdkInitializer's result first, and only when it is not
 * true launches work that loads a token for the configured appId, keeps it in userToken and passes
 * it to init.
 */
package app.feature.page.fragment

import androidx.fragment.app.Fragment
import app.base.BaseViewModel
import app.binding.feed.FontSettings
import app.binding.feed2.ChannelState
import app.binding.log.info
import app.crypto.cipher.AppContext
import app.crypto.strings.decryptBase64
import app.feed.loader.FeedLoader
import app.lifecycle.dispatch.DPSdkInitializer
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.m.codec.NativeStringDecoder

class NewsFragment : BaseViewModel() {

    /**
     * Set only by loadTokenIfNeeded once a token load returns; it stays null when no appId is
     * configured.
     */
    var userToken: String? = null
        private set

    /**
     * The FeedLoader is created on first use, so none is built when no appId ever needs a token.
     */
    private val presenterLazy: Lazy<FeedLoader> = lazy { FeedLoader() }

    /**
     * Builds new params on every call, each with the shared newsListener and with the detail lock
     * enabled.
     */
    private fun buildNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(newsListener)
        return params
    }

    /**
     * Each callback calls super first and then writes one info log entry; the map arguments are
     * never read.
     */
    private val newsListener = object : IDPNewsListener() {
        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(p0)
            ChannelState.instance.info(NativeStringDecoder.decode(ByteArray(0), 23), decryptBase64(ByteArray(0), 69))
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            ChannelState.instance.info(decryptBase64(ByteArray(0), 248), decryptBase64(ByteArray(0), 149))
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            super.onDPVideoPlay(p0)
            ChannelState.instance.info(decryptBase64(ByteArray(0), 100), NativeStringDecoder.decode(ByteArray(0), 138))
        }

        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(p0)
            ChannelState.instance.info(NativeStringDecoder.decode(ByteArray(0), 105), decryptBase64(ByteArray(0), 104))
        }

        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(p0)
            ChannelState.instance.info(decryptBase64(ByteArray(0), 210), NativeStringDecoder.decode(ByteArray(0), 113))
        }

    }

    companion object {
        @JvmField
        val loadMode: String = NativeStringDecoder.decode(ByteArray(0), 42)
    }

    private fun getLazyPresenter() = presenterLazy.value

    /**
     * A style of 1 gives the single-tab fragment; any other value, such as 0 or 2, gives the
     * tabbed one.
     */
    fun createTabFragment(style: Int): Fragment {
        return if (style == 1) {
            DPSdk.factory().createNewsOneTab(buildNewsParams()).fragment
        } else {
            DPSdk.factory().createNewsTabs(buildNewsParams()).fragment
        }
    }

    fun loadTokenIfNeeded() {
        // A null init result counts as false, so the launch below still runs.
        val isInitialized = DPSdkInitializer.instance2.initResult.value ?: false
        if (isInitialized) return

        // Fetches a token for the configured login, then initializes the SDK with it (null when none is configured).
        launch {
            var token: String? = null
            val loginConfig = FontSettings.instance.currentValue?.authInfo
            val text = loginConfig?.appId

            // A null or empty appId skips the token load and only logs, so init below receives a
            // null token.
            if (text.isNullOrEmpty()) {
                ChannelState.instance.info(decryptBase64(ByteArray(0), 234), decryptBase64(ByteArray(0), 108))
            } else {
                token = getLazyPresenter().loadValue(text)
                userToken = token
            }
            // Reached on both branches.
            DPSdkInitializer.instance2.init(AppContext.instance.getContext(), token)
        }
    }
}
