/*
 * Inflates the layout into binding in onCreateView and gives it the fragment both as variable
 * getVariableId() and as lifecycle owner. It then lets the subclass wire views in onViewCreated. A
 * PublishSubject carries one picked page to the Observable that showForResult returns.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A dialog page on a data-binding layout: [bindViews] wires its views, [showPage] closes it with the
 * index of the page that was picked, which [showForResult] hands to its subscriber.
 */
abstract class DataBindingDialogFragment<VB : ViewDataBinding>(private val layoutId: Int) : DialogFragment() {

    /**
     * Set only in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    private val result = PublishSubject.create<Int>()

    open fun getVariableId(): Int = 0

    abstract fun bindViews()

    open fun clearCache() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.setVariable(getVariableId(), this)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    /**
     * Subscribe at once, since a PublishSubject drops pages emitted before subscription.
     */
    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return result
    }

    /**
     * Emits and then completes, so only the first call delivers; after onComplete the subject
     * ignores onNext. Closing the dialog any other way emits nothing and never completes.
     */
    fun showPage(page: Int) {
        result.onNext(page)
        result.onComplete()
        dismiss()
    }
}
