/*
 * Runs a subclass's loading hooks once per created view and shares one loading dialog.
 * onViewCreated arms a flag that the next onResume clears before calling fetchData, bindViews and
 * onLoadData in that order, so later resumes of that view skip them.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseLoadingFragment : Fragment() {

    abstract fun fetchData()

    abstract fun bindViews()

    abstract fun onLoadData()

    private var loadPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPending = true
    }

    override fun onResume() {
        super.onResume()
        if (loadPending) {
            loadPending = false
            fetchData()
            bindViews()
            onLoadData()
        }
    }

    /**
     * Created on first access with requireContext(), so its first use must come while the fragment
     * is attached.
     */
    private val dialog by lazy {
        LoadingDialog(requireContext())
    }

    fun showLoading(message: String = "") {
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    fun hideLoading() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun closeScreen() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }
}
