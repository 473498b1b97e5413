package app.startup.monitor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: a cache of looked-up views, and the steps that a screen fills in
 * when it is made. The screens were written against several versions of this class, which name
 * the same step differently; each step lists every name it has, all empty unless a screen fills them.
 */
abstract class BrowserBinding : AppCompatActivity() {

    open fun findViewCached(id: Int): View? = findViewById(id)

    open fun findViewById2(id: Int): View? = findViewCached(id)

    abstract fun clearViewCache()

    // content: the screen's views
    open fun onCreate() {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initView() {}
    open fun setListeners() {}
    open fun initListener() {}
    open fun initCallbacks() {}

    // intent: what the screen was started with
    open fun handleIntent() {}
    open fun handleIntent(extras: Bundle?) {}
    open fun loadRequest(bundle: Bundle?) {}
    open fun initData() {}
    open fun initData(bundle: Bundle) {}

    // data: what the screen observes
    open fun initObserver() {}
    open fun observeData() {}

    // window: once the content and the intent are known
    open fun setupWindow() {}
    open fun onPrepareWindow() {}

    // ready
    open fun onInitialized() {}
    open fun onPrepareContent() {}
    open fun loadFragment() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate()
        setupContent(savedInstanceState)
        initView(savedInstanceState)
        initView()
        setListeners()
        initListener()
        initCallbacks()
        handleIntent()
        handleIntent(intent?.extras)
        loadRequest(intent?.extras)
        initData()
        initData(intent?.extras ?: Bundle())
        initObserver()
        observeData()
        setupWindow()
        onPrepareWindow()
        onInitialized()
        onPrepareContent()
        loadFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
