/*
 * Base for data-bound dialog fragments that report a typed result through an Rx stream. show2
 * creates the subclass's FragmentObservable when first needed, shows the dialog through it and
 * returns its result stream; emitResult pushes values into that same object. The view comes from
 * newBinding, and its lifecycle owner is set one frame after the activity is created, followed by
 * onBound. Window size, background, elevation and gravity come from overridable getters that the
 * inner dialog reads while it is created.
 */
package app.reactive.fragment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.ui.drawable.shape.RoundRectDrawable
import app.lib.core.android.base.ui.CoreDialogFragment
import app.startup.monitor.ScreenDimens
import common.util.display.dp
import io.reactivex.rxjava3.core.Observable
import kotlin.math.roundToInt

abstract class BaseDialogFragment<T : Any> : CoreDialogFragment() {

    /**
     * Created on first use and kept for the fragment's life, so show2 and emitResult reach the
     * same stream.
     */
    private var observable: FragmentObservable<T>? = null

    private var binding: ViewDataBinding? = null

    private fun ensureObservable(): FragmentObservable<T> {
        if (observable == null) {
            observable = newObservable()
        }
        return observable!!
    }

    abstract fun newObservable(): FragmentObservable<T>

    /**
     * Results reach a subscriber only after show2 has been called and its stream subscribed;
     * before that there is no current stream to receive them.
     */
    open fun emitResult(result: T) {
        ensureObservable().emit(result)
    }

    abstract fun newBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding?

    override fun onCreateView2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = newBinding(inflater, container)
        this.binding = binding
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBind()
    }

    fun scheduleBind() {
        // Deferred to the next frame, so lifecycleOwner is set and onBound runs after
        // onActivityCreated has returned rather than inside it.
        Choreographer.getInstance().postFrameCallback {
            binding?.lifecycleOwner = this
            onBound()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A theme of 0 keeps the default dialog theme and removes only the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The inner dialog calls back into this fragment's getters while it is being created, so
        // subclass overrides take effect there.
        return BaseDialog(context, theme)
    }

    open fun onBound() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.let { binding ->
            binding.unbind()
            binding.lifecycleOwner = null
        }
        // Drops cached view references so findCachedView cannot hand back views from the destroyed
        // hierarchy.
        clearViews()
    }

    fun releaseBinding() {
        binding?.let { binding ->
            binding.unbind()
            binding.lifecycleOwner = null
        }
        binding = null
    }

    fun show2(manager: FragmentManager, tag: String?): Observable<T> {
        return ensureObservable().showDialog(manager, tag, this)
    }

    open fun onConfigureWindow(window: Window) {
    }

    private val defaultBackground: Drawable by lazy {
        RoundRectDrawable(context, Color.WHITE).also { drawable ->
            context?.let { drawable.cornerRadius = it.dp(8) }
        }
    }

    open fun getBackgroundDrawable(): Drawable {
        return defaultBackground
    }

    open fun getDialogWidth(): Int {
        // Screen width less a 72dp margin: for example, 1080 px at density 3 gives 1080 - 216 =
        // 864. With no context, the margin falls back to 72 raw pixels.
        return ScreenDimens.screenWidth() - (context?.dp(72) ?: 72)
    }

    open fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    open fun getElevation(): Int {
        return -1
    }

    fun getDimAmount(): Float {
        return dimAmount
    }

    // When positive, the dialog height is the width divided by this value.
    private var dimAmount: Float = 0f

    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
    }

    open fun getGravity(): Int {
        return Gravity.NO_GRAVITY
    }

    inner class BaseDialog(context: Context?, themeResId: Int) :
        AppCompatDialog(context, themeResId) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Runs after super.onCreate so the window exists, and onConfigureWindow is called last
            // so it can change anything set here.
            window?.let { window ->
                window.setBackgroundDrawable(getBackgroundDrawable())
                val width = getDialogWidth()
                val height = getHeight()
                window.setLayout(
                    width,
                    if (getDimAmount() > 0f && width > 0) {
                        (width / getDimAmount()).roundToInt()
                    } else {
                        height
                    }
                )
                window.setClipToOutline(true)
                if (getElevation() >= 0) {
                    window.decorView.elevation = getElevation().toFloat()
                }
                if (getGravity() != Gravity.NO_GRAVITY) {
                    window.setGravity(getGravity())
                }
                onConfigureWindow(window)
            }
        }

        override fun onStart() {
            super.onStart()
            val window = window
            val decorView = window?.decorView
            // Clears the decor view's padding so the content fills the size set in onCreate.
            decorView?.setPadding(0, 0, 0, 0)
        }
    }


    override fun findCachedView(id: Int): View? {
        // Only views that are found get stored, so an id not yet in the layout is looked up again
        // next time.
        return views[id] ?: view?.findViewById<View>(id)?.also {
            views[id] = it
        }
    }

    private val views = mutableMapOf<Int, View>()

    override fun clearViews() {
        views.clear()
    }
}
