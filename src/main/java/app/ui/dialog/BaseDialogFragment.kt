package app.ui.dialog

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.reactive.fragment.BaseDialogFragment2

/**
 * The dialog base that the content dialog was written against: [BaseDialogFragment2] (binding,
 * window size, gravity and background, result code) under this version's names.
 */
abstract class BaseDialogFragment : BaseDialogFragment2() {

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateBinding(inflater, container)

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dialogWidth(): Int = getDialogWidth()

    open fun getGravity(): Int = Gravity.CENTER

    override fun gravity(): Int = getGravity()

    open fun getBackgroundDrawable(): Drawable? = null

    override fun backgroundDrawable(): Drawable? = getBackgroundDrawable()

    open fun findViewByIdCached(id: Int): View? = findCachedViewById(id)

    /** The result code that the dialog's dismiss reports. */
    fun dispatchDismiss(code: Int) = setResultCode(code)
}
