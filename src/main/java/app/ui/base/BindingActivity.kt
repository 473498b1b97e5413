package app.ui.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.config.bootstrap.ConfigRegistry
import app.config.bootstrap.Constants
import app.fragment.lifecycle.LifecycleListener
import app.viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Base activity class with data binding support and lifecycle management.
 *
 * This abstract class provides common functionality for activities using Android's
 * data binding. Subclasses must provide:
 * - Layout resource ID
 * - ViewModel instance via [createViewModel]
 * - View setup logic via [initViews]
 *
 * ### Lifecycle Methods:
 * - [initViews]: Called after binding is set up, for view/listener configuration
 *
 * @param VB The data binding type for this activity
 * @param VM The BaseViewModel type for this activity
 * @param layoutId The layout resource ID for this activity
 */
abstract class BindingActivity<VB : ViewDataBinding, VM : BaseViewModel>(
    val layoutId: Int
) : AppCompatActivity() {

    lateinit var binding: VB
    var wasFinishing = false
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    var pendingCallback = AtomicReference<Any>()

    val viewModel: VM by lazy { createViewModel() }

    override fun getResources(): Resources {
        val label = Constants.label
        // Unless the config turns font scaling off, system font scaling applies
        val allowFontScaling = ConfigRegistry.flags[label] as Boolean? ?: true

        return if (allowFontScaling) {
            super.getResources()
        } else {
            createConfigurationContext(super.getResources().configuration).resources.apply {
                this.configuration.fontScale = 1f
                this.displayMetrics.scaledDensity = this.displayMetrics.density * this.configuration.fontScale
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.getLifecycle()
        val win = window
        win.setStatusBarColor(Color.TRANSPARENT)
        val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        win.decorView.systemUiVisibility = flags

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = win.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            win.attributes = lp
        }

        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<VB>(this, layoutId)
        binding.lifecycleOwner = this
        initViews(savedInstanceState)
    }

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onResume() {
        super.onResume()
        val callback = pendingCallback.get()
        if (callback is LifecycleListener) {
            callback.onResumed(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val callback = pendingCallback.get()
        if (callback is LifecycleListener) {
            callback.onPaused(this)
        }
        if (this.isFinishing && !wasFinishing) {
            wasFinishing = true
        }
    }

    abstract fun createViewModel(): VM
}
