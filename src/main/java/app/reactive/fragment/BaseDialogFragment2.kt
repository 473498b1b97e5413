package app.reactive.fragment

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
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

    /** The dialog's layout, which [createBinding] inflates unless the dialog makes its binding itself. */
    open val layoutResId: Int
        get() = 0

    /** The animations of the dialog's window as it shows and as it is dismissed (-1: none). */
    open val enterAnimation: Int
        get() = -1

    open val exitAnimation: Int
        get() = -1

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutResId, container, false)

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
            if (enterAnimation != -1) decorView.startAnimation(AnimationUtils.loadAnimation(context, enterAnimation))
        }
    }

    override fun dismiss() {
        val decor = dialog?.window?.decorView
        if (exitAnimation == -1 || decor == null) return super.dismiss()
        val animation = AnimationUtils.loadAnimation(requireContext(), exitAnimation)
        decor.startAnimation(animation)
        decor.postDelayed({ super.dismiss() }, animation.duration)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(resultCode)
        results.onComplete()
    }
}
