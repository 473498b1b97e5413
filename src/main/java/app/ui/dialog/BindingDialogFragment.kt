/*
 * Provides an abstract base for dialog fragments whose content is a data binding and whose data
 * and showing go through a presenter. onCreate sets a no-title style, and onCreateDialog returns
 * FragmentDialog, which applies the background, size, clipping, elevation and gravity to the
 * window and then calls configureWindow. onCreateContentView keeps the binding, and
 * onActivityCreated posts a frame callback that sets the lifecycle owner and then calls onBound.
 * setData and showAndObserve share one presenter, created on first use, so data set earlier
 * reaches the presenter that shows the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt
import com.app.common.ui.core.base.BaseDialogFragment
import com.app.common.ui.core.base.ScreenUtils
import toolkit.android.util.DensityUtils
import ui.viewutil.drawable.RoundRectBorderDrawable

abstract class BindingDialogFragment<T> : BaseDialogFragment() {

    /**
     * Set in onCreateContentView; onDestroyView unbinds but keeps the reference, and only
     * releaseBinding clears it.
     */
    private var binding: ViewDataBinding? = null
    private var presenter: Presenter<T>? = null
    /**
     * Built once on first access, in FragmentDialog.onCreate; if context is null then, the corner
     * radius keeps its default.
     */
    open val backgroundDrawable: Drawable by lazy {
        RoundRectBorderDrawable(context, Color.WHITE).apply {
            context?.let {
                cornerRadius = DensityUtils.dp2px(it, 8)
            }
        }
    }

    // Screen width minus a 72dp margin
    open val width: Int
        get() = ScreenUtils.getScreenWidth() - (context?.let { DensityUtils.dp2px(it, 72) } ?: 72)
    open val height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    open val elevation: Int = -1

    open val gravity: Int
        get() = 0

    /**
     * When above 0 with a positive width, the window height becomes width / aspectRatio; for
     * example, 1000 / 1.5 = 666.67, which rounds to 667.
     */
    var aspectRatio: Float = 0f

    /**
     * Called on the next frame after the dialog's view is created,
     * once the binding has this fragment as its lifecycle owner.
     */
    open fun onBound() {}
    abstract fun createPresenter(): Presenter<T>
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun configureWindow(window: Window) {

    }

    fun releaseBinding() {
        binding?.run {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The assignment runs even when createBinding returns null, in which case no content view
        // is returned.
        return createBinding(inflater, container).apply {
            binding = this
        }?.run { root }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindOnNextFrame()
    }

    fun bindOnNextFrame() {
        // The callback runs once on the next frame; if releaseBinding has already run, only
        // onBound takes effect.
        Choreographer.getInstance().postFrameCallback { frameTimeNanos ->
            binding?.lifecycleOwner = this
            onBound()
        }
    }

    private fun getOrCreatePresenter(): Presenter<T>? {
        if (presenter == null) {
            presenter = createPresenter()
        }
        return presenter
    }

    open fun setData(data: T) {
        getOrCreatePresenter()?.setData(data)
    }

    /**
     * You can call [setData] before calling this API
     */
    fun showAndObserve(manager: FragmentManager, tag: String?): Observable<T> {
        // The presenter receives this fragment to show, and the returned Observable comes from the
        // presenter.
        return getOrCreatePresenter()!!.show(manager, tag, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning the inner dialog class makes the window setup in its onCreate run with this
        // fragment's properties.
        return FragmentDialog(context, theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.run {
            unbind()
            lifecycleOwner = null
        }
    }

    inner class FragmentDialog(context: Context?, themeResId: Int) : AppCompatDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.run {
                setBackgroundDrawable(backgroundDrawable)
                // Read once because the width getter recomputes the screen width on every access.
                val fixDialogWidth = width
                val fixDialogHeight = height
                setLayout(fixDialogWidth, if (aspectRatio > 0f && fixDialogWidth > 0)
                    (fixDialogWidth / aspectRatio).roundToInt() else fixDialogHeight)
                setClipToOutline(true)
                // The qualified this is needed because Window has its own elevation property
                // inside run; a negative value leaves the decor elevation unchanged.
                if (this@BindingDialogFragment.elevation >= 0) {
                    decorView.elevation = this@BindingDialogFragment.elevation.toFloat()
                }
                if (gravity != 0) {
                    setGravity(gravity)
                }
                // Called last so a subclass can override any window setting made above.
                configureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            // Clears the decor view's padding so the content fills the window size set in
            // onCreate.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }
    }
}
