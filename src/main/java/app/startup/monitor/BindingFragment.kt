/*
 * Fragment base that inflates its content through a data binding created by subclasses and ties
 * that binding to the fragment's lifecycle. createContentView assigns binding, and
 * onActivityCreated posts a frame callback that sets the lifecycle owner and then calls
 * onBindingReady. onResume flushes pending bindings, and onDestroyView unbinds and clears the
 * owner.
 */
package app.startup.monitor

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : ViewModelFragment() {

    /**
     * Set only in createContentView. Any access before that throws, and isBound lets callers check
     * first.
     */
    lateinit var binding: T

    private fun bindLifecycle() {
        // Deferred to the next frame, so onBindingReady runs after onActivityCreated has returned
        // rather than inside it.
        Choreographer.getInstance().postFrameCallback {
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    override fun findViewCached(id: Int): View? {
        return viewCache[id]
            ?: view?.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
    }

    override fun loadData() {
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    fun isBound(): Boolean = this::binding.isInitialized

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun getLayoutId(): Int = 0

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindLifecycle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.lifecycleOwner = null
        clearViewCache()
    }

    open fun onBindingReady() = Unit

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

}
