package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

/**
 * Base fragment with lazy view caching and built-in loading dialog.
 *
 * Initialization is deferred: [onViewCreated] marks it as pending, and the next
 * [onResume] calls [initView], [initData] and [initListener] once.
 */
abstract class BaseLoadingFragment : Fragment() {

    /** Lazy loading dialog — shared across the fragment lifecycle. */
    private val loadingDialogLazy = lazy { LoadingDialog(requireContext()) }
    private val loadingDialog: LoadingDialog get() = loadingDialogLazy.value

    /** View cache to avoid repeated findViewById() calls. */
    private var viewCache: HashMap<Int, View>? = null

    /** Set when a view was created and initialization still waits for the next resume. */
    private var pendingInit = false

    /**
     * Shows the loading dialog with an optional [message].
     */
    fun showLoading(message: String = "") {
        loadingDialog.setMessage(message)
        if (!loadingDialog.isShowing()) {
            loadingDialog.show()
        }
    }

    /**
     * Hides the loading dialog if it's currently visible.
     */
    fun hideLoading() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss()
        }
    }

    /** Called on the first resume after the view is created. Initialize view references and layout here. */
    abstract fun initView()

    /** Called on the first resume after the view is created (after [initView]). Set up data here. */
    abstract fun initData()

    /** Called on the first resume after the view is created (after [initData]). Set up listeners here. */
    abstract fun initListener()

    /**
     * Returns a cached view by ID, or looks it up via [View.findViewById] if not cached.
     *
     * The result is cached for subsequent calls. To clear the cache, call [clearViewCache].
     */
    open fun getViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = this.view?.findViewById(id) ?: return null
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Clears the view cache.
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Finishes the host activity. No-op if the fragment is detached.
     */
    fun finishActivity() {
        activity?.finish()
    }

    /**
     * Runs the pending initialization, if any.
     */
    override fun onResume() {
        super.onResume()
        if (pendingInit) {
            pendingInit = false
            initView()
            initData()
            initListener()
        }
    }

    /**
     * Marks initialization as pending for the next resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingInit = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
        clearViewCache()
    }
}
