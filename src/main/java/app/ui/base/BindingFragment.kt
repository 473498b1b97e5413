package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.core2.Logger2
import app.fragment.lifecycle.LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Base fragment class with data binding support and lifecycle management.
 *
 * This abstract class provides common functionality for fragments using Android's
 * data binding. Subclasses must provide:
 * - Layout resource ID
 * - ViewModel instance via [createViewModel]
 * - View setup logic via [initView]
 *
 * ### Lifecycle Methods:
 * - [onViewsBound]: Called after [initView] when the view is created
 * - [afterViewsBound]: Called after [onViewsBound] when the view is created
 * - [onFirstResume]: Called on first resume only (init block)
 * - [clearFindViewByIdCache]: Called when view is destroyed (cleanup)
 * - [onFinishing]: Called when activity is finishing (cleanup hook)
 * - [isLightStatusBar]: Returns true/false for status bar icon tint preference, null to leave it unchanged
 *
 * @param VB The data binding type for this fragment
 * @param VM The BaseViewModel type for this fragment
 * @param layoutId The layout resource ID for this fragment
 */
abstract class BindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int
) : Fragment() {

    lateinit var binding: VB
    val viewCache = mutableMapOf<Int, View>()
    var pendingCallback = AtomicReference<Any>()

    private var init = false
    private var finishing = false

    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    abstract fun initView()

    open fun onViewsBound() {}

    open fun afterViewsBound() {}

    open fun onFirstResume() {}

    open fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    open fun onFinishing() {}

    open fun isLightStatusBar(): Boolean? = null

    open fun findCachedViewById(i: Int): View? {
        viewCache[i]?.let { return it }
        // Only views that were found are cached
        val found = view?.findViewById<View>(i) ?: return null
        viewCache[i] = found
        return found
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyLightStatusBars(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    override fun onPause() {
        super.onPause()
        val callback = pendingCallback.get()
        if (callback is LifecycleListener) callback.onPaused(this)
        try {
            val activity = requireActivity()
            val isFinishing = activity.isFinishing
            if (isFinishing) {
                dispatchFinish()
            }
        } catch (e: Exception) {
            Logger2.logWtf(e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        if (!init) {
            onFirstResume()
            init = true
        }
        val callback = pendingCallback.get()
        if (callback is LifecycleListener) callback.onResumed(this)
    }

    private fun applyLightStatusBars(context: Context) {
        val isLight = isLightStatusBar() ?: return
        if (context is Activity) {
            val win: Window = context.window
            WindowInsetsControllerCompat(win, win.decorView).apply {
                isAppearanceLightStatusBars = isLight
                isAppearanceLightNavigationBars = isLight
            }
        }
    }

    private fun dispatchFinish() {
        if (!finishing) {
            finishing = true
            onFinishing()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onViewsBound()
        afterViewsBound()
    }
}
