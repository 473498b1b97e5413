/*
 * Resolves B and VM from the subclass's generic superclass, so each screen must extend
 * BaseFragment directly with concrete type arguments.
 */
package app.main.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A screen with a binding of type [B] (inflated by its static inflate method) and a view model of
 * type [VM]; [initData] runs once its view is created.
 */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B

    private var viewModel: VM? = null

    abstract fun initData()

    /**
     * A generic subclass, or one extending another subclass, fails the ParameterizedType or Class
     * cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun typeArgument(index: Int): Class<*> =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>

    /**
     * Fetched once from this fragment's own ViewModelProvider, then cached, so repeated calls
     * return the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewModelInstance(): VM = viewModel
        ?: (ViewModelProvider(this).get(typeArgument(1) as Class<VM>)).also { viewModel = it }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = typeArgument(0).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent false with the root returned lets the fragment manager attach the view
        // itself.
        binding = inflate.invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after binding is set in onCreateView, so initData may use it.
        initData()
    }
}
