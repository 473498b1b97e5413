/*
 * Builds a fragment's view binding and view model by reflection from the two type arguments a
 * subclass passes, then ties a loading dialog to the model's load state. onCreateView uses the
 * first type argument to produce the binding. onViewCreated uses the second to get M from a
 * ViewModelProvider scoped to this fragment, then starts observing getLoadState. Three lifecycle
 * hooks feed the visibility and resume flags into checkLazyLoad, so onLazyLoad fires at most once
 * per view; onDestroyView resets those flags and the view cache.
 */
package app.state.markers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.crypto.strings.decryptBase64
import app.ui.banner.LoadingMessageDialog
import oOOOo00O.ooOoo0o.oooO0O0o.o0oooO0o_2
import oOOOo00O.ooOoo0o.oooO0O0o.ooOOooO0_2
import oOOOo00O.ooOoo0o.oooO0O0o.oOOOO0OO.oooO0O0o
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Objects

/**
 * Subclasses must extend this class directly with concrete type arguments, because both reflective
 * lookups cast javaClass.genericSuperclass to ParameterizedType.
 */
abstract class BaseBindingFragment<T : ViewBinding, M : BaseViewModel> : oooO0O0o() {

    /**
     * Assigned in inflateBinding; reading it before onCreateView, or after a failed lookup there,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Set in onViewCreated; it stays unset if the lookup there threw.
     */
    lateinit var viewModel: M

    private var dataLoaded = false
    private var userVisible = false
    /**
     * Records whether setUserVisibleHint has run, so that onResume does not overwrite the hint
     * with the hidden state.
     */
    private var userVisibleHintSet = false
    private var resumed = false

    // Applies the system bar style through a child fragment keyed to this instance.
    override fun o0O0ooO() {
        val retriever = o0oooO0o_2.oOO0o0Oo.oooO0O0o
        Objects.requireNonNull(retriever)
        Objects.requireNonNull(activity, "fragment.getActivity() is null")
        val fragment: Any = this
        if (fragment is DialogFragment) {
            Objects.requireNonNull(fragment.dialog, "fragment.getDialog() is null")
        }
        // The class name plus the identity hash gives each instance a distinct tag, so two
        // fragments of the same class get separate child fragments.
        val tag = "${retriever.oOO0o0Oo}${javaClass.name}${System.identityHashCode(this)}.tag.notOnly."
        val tagFragment = retriever.oooO0O0o(childFragmentManager, tag)
        // The helper on the tag fragment is created only on the first call and reused afterwards.
        if (tagFragment.oOO0o0Oo == null) {
            tagFragment.oOO0o0Oo = ooOOooO0_2(this)
        }
        val bar = tagFragment.oOO0o0Oo.oOO0o0Oo_3
        // Subclasses change the first argument by overriding isDarkFont.
        bar.o0OOo00(isDarkFont(), 0.2f)
        val params = bar.oOOO0o0O
        val mode = params.ooOOooO0
        params.OooOo = true
        params.ooOOooO0 = mode
        bar.oOOOO0OO = true
        bar.oOoOo00O()
    }

    open fun isFeatureEnabled(): Boolean {
        return false
    }

    open fun isDarkFont(): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        userVisibleHintSet = true
        checkLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        userVisible = !hidden
        checkLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // In a pager, setUserVisibleHint(false) followed by onResume keeps userVisible false, so
        // loading waits for the hint to turn true. With add/show and no hint call, visibility
        // comes from isHidden instead.
        if (!userVisibleHintSet) {
            userVisible = !isHidden
        }
        checkLazyLoad()
    }

    // Runs onLazyLoad once per view while the fragment is both resumed and visible.
    private fun checkLazyLoad() {
        if (!dataLoaded && userVisible && resumed) {
            onLazyLoad()
            // Set only after onLazyLoad returns, so if it throws, a later check runs it again.
            dataLoaded = true
        }
    }

    open fun onLazyLoad() {}

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz = type.actualTypeArguments[0] as Class<T>
            // Looks up a static method on the binding class, named by a decryptBase64 result and
            // taking (LayoutInflater, ViewGroup, boolean), and invokes it with no receiver and
            // false as the boolean.
            val method = clazz.getDeclaredMethod(decryptBase64(byteArrayOf(), 96), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            binding = method.invoke(null, inflater, container, false) as T
            return binding.getRoot()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return null

    }

    override fun oo0ooOO(): Boolean {
        return false
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that when the view is recreated, onLazyLoad runs again for the new view.
        dataLoaded = false
        userVisible = false
        userVisibleHintSet = false
        resumed = false
        // Cached views belong to the destroyed view, so they are dropped with it.
        clearViewCache()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val type = (javaClass.genericSuperclass as ParameterizedType)
            val modelClass = type.actualTypeArguments[1] as Class<M>
            viewModel = ViewModelProvider(this).get(modelClass)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeViewModel() {
        // The view lifecycle owner removes this observer when the view is destroyed; the next
        // onViewCreated adds a new one.
        viewModel.getLoadState().observe(getViewLifecycleOwner(), { state ->
            handleLoadState(state)
        })
    }

    private fun handleLoadState(state: UIState?) {
        // DefaultState shows the loading dialog locked, EmptyState hides it, and TextState hides
        // it and passes non-null text to onErrorMessage; null and other states do nothing.
        if (state == DefaultState.INSTANCE) {
            restartLoading()
        } else if (state == EmptyState.INSTANCE) {
            hideLoading()
        } else if (state is TextState) {
            hideLoading()
            val message = state.text
            if (message != null) {
                onErrorMessage(message)
            }
        }
    }

    open fun onErrorMessage(message: String) {}

    open fun onReload() {}

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Checks viewCache first, then findViewById on the current view; misses are not cached, so a
     * later call retries.
     */
    open fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = getView()?.findViewById<View>(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

    private var loadingDialog: LoadingMessageDialog? = null

    /**
     * Unlocks, shows the message, then locks again.
     */
    fun restartLoading(message: String = decryptBase64(byteArrayOf(), 69)) {
        loadingDialog?.setLocked(false)
        showLoading(message)
        loadingDialog?.setLocked(true)
    }

    fun showLoading(message: String = decryptBase64(byteArrayOf(), 99)) {
        // There is one dialog per fragment, created on first use; requireActivity throws if the
        // fragment is detached.
        if (loadingDialog == null) loadingDialog = LoadingMessageDialog(requireActivity())
        (loadingDialog as LoadingMessageDialog).showMessage(message)
    }

    /**
     * Clears the lock set by restartLoading before hiding; dismissLoading alone leaves the lock
     * state unchanged.
     */
    fun hideLoading() {
        loadingDialog?.setLocked(false)
        dismissLoading()
    }

    fun dismissLoading() {
        loadingDialog?.hide()
    }
}
