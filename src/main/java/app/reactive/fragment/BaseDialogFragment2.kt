package app.reactive.fragment

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog shown through [show2] whose result code the caller gets when it is dismissed
 * (RESULT_CANCELED unless the dialog set another with [setResultCode]).
 */
abstract class BaseDialogFragment2 : AppCompatDialogFragment() {

    private val results = PublishSubject.create<Int>()
    private var resultCode = Activity.RESULT_CANCELED

    /** The layout and window animations that a dialog may declare (each dialog makes its own binding; none animates). */
    open val layoutResId: Int
        get() = 0

    open val enterAnimation: Int
        get() = -1

    open val exitAnimation: Int
        get() = -1

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    // The window's size, gravity and background, as a dialog of the other version sets them.
    open fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    open fun dialogHeight(): Int = getDialogHeight()
    open fun gravity(): Int = Gravity.CENTER
    open fun backgroundDrawable(): Drawable? = null

    open fun findCachedViewById(viewId: Int): View? = view?.findViewById(viewId)

    open fun clearViewCache() {}

    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun setResult(code: Int) = setResultCode(code)

    fun scope(): LifecycleCoroutineScope = lifecycleScope

    fun show2(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(dialogWidth(), dialogHeight())
            setGravity(gravity())
            backgroundDrawable()?.let { setBackgroundDrawable(it) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(resultCode)
        results.onComplete()
    }
}
