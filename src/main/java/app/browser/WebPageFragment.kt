/*
 * Shows one web page in a fragment, filling its route fields from a cached route request. On
 * activity creation it copies that request into url, pageTitle, cacheEnabled and fallbackUrl,
 * picks a WebViewFactory from RouteStore if one is registered, sets up the WebView through the
 * shared WebPageViewModel and loads the url. Back presses first try the page history and, once
 * that fails, go to the activity. onDestroyView stops and destroys the WebView and empties the
 * view cache.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.binding4.RouteStore
import app.cache.memory.ExpiringCache
import app.crypto.strings.decryptBase64
import app.logging.Logger2
import app.navigation.fragment.lookupValue
import app.route.callback.EventCallback
import app.startup.monitor.BaseActivity
import app.startup.monitor.BindingFragment
import app.ui.binding2.WebPageFragmentBinding
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

class WebPageFragment : BindingFragment<WebPageFragmentBinding>(), RouteRequestTarget {
    var navigator: WebViewFactory? = null

    /**
     * Scoped to the activity, so fragments of that activity share one instance; lazy so that
     * requireActivity runs only on first use.
     */
    private val viewModel: WebPageViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageViewModel::class.java)
    }

    private val reportedScroll = AtomicBoolean(false)

    override fun onLazyLoad(savedInstanceState: Bundle?) {
        super.onLazyLoad(savedInstanceState)
        // With this fragment as lifecycle owner, the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // When there is no history to go back through, the callback turns itself off so later
            // presses pass it by, and this press goes on to the activity.
            if (!viewModel.goBackIfPossible(binding.webView)) {
                isEnabled = false
                Logger2.log(decryptBase64(byteArrayOf(), 162))
                (activity as? BaseActivity)?.let { baseActivity ->
                    baseActivity.activityScope().launch {
                        baseActivity.notifyBackPressed()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no cached request the method stops here, so the WebView is never bound, set up or
        // loaded.
        val req = lookupValue<NavRouter.RouteRequest>(ExpiringCache.store(), NativeStringDecoder.decodeString(byteArrayOf(), 55)) ?: return
        // This fragment is the target; its path, name, extras and flag map to url, pageTitle,
        // fallbackUrl and cacheEnabled.
        req.copyToRequest(this)

        // If the lookup is not a WebViewFactory, navigator stays as it was, and if that is null,
        // no binder is made or attached.
        val target = RouteStore.navigateTo<Any?>(decryptBase64(byteArrayOf(), 90)) as? WebViewFactory
        if (target != null) {
            this.navigator = target
        }

        binding.bindViewModel(viewModel)

        // A null or empty fallback is replaced before it is passed to createBinder.
        if (fallbackUrl.isNullOrEmpty()) {
            fallbackUrl = NativeStringDecoder.decodeString(byteArrayOf(), 66)
        }

        val binder = navigator?.createBinder(fallbackUrl)
        val webView = binding.webView
        viewModel.configureWebView(webView, pageTitle, binder, cacheEnabled)

        binder?.attach(requireActivity(), requireActivity(), webView)
        viewModel.setUrl(url)

        val clickListener = View.OnClickListener { v -> handleClick(v) }
        binding.reloadView.setOnClickListener(clickListener)

        binding.webView.loadUrl(url)
        setScrollListener()
    }

    private fun handleClick(v: View?) {
        viewModel.reloadUrl(binding.webView)
    }

    private fun setScrollListener() {
        // The threshold uses integer math, e.g. a screen height of 1920 gives 1920 * 2 / 3 = 1280.
        binding.webView.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            // Report once, after the page has been scrolled past two thirds of the screen height
            if (!reportedScroll.get() && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                (RouteStore.navigateTo(NativeStringDecoder.decodeString(byteArrayOf(), 113))
                        as EventCallback?)?.onEvent(url)
                // Set even when no EventCallback was found, so the report is never retried.
                reportedScroll.set(true)
            }
        }
    }

    override fun clearViewCache() {
        viewCache23.clear()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WebPageFragmentBinding {
        return WebPageFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Only views that were found are cached; a miss is looked up again on each call.
     */
    override fun findViewCached(id: Int): View? =
        viewCache23[id] ?: view?.findViewById<View>(id)?.also { viewCache23[id] = it }

    val viewCache23: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception from stopping or destroying is dropped, so clearViewCache still runs.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (e: Exception) { }
        clearViewCache()
    }

    @JvmField
    var url: String = ""

    @JvmField
    var pageTitle: String = ""

    @JvmField
    var cacheEnabled: Boolean = false

    @JvmField
    var fallbackUrl: String? = decryptBase64(byteArrayOf(), 245)

    override var path: String
        get() = url
        set(value) { url = value }
    override var name: String
        get() = pageTitle
        set(value) { pageTitle = value }
    /**
     * A null fallbackUrl reads as an empty string here.
     */
    override var extras: String
        get() = fallbackUrl.orEmpty()
        set(value) { fallbackUrl = value }
    override var flag: Boolean
        get() = cacheEnabled
        set(value) { cacheEnabled = value }
}
