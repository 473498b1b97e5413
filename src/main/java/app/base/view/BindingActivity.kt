/*
 * Activity base that sets its content through data binding in onCreate, ties the binding to the
 * activity lifecycle until onDestroy, creates the view model lazily and memoises findViewById
 * lookups.
 */
package app.base.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseActivity
import app.base.BaseViewModel
import java.util.HashMap

abstract class BindingActivity<T : ViewDataBinding, VM : BaseViewModel> : BaseActivity() {


    private var viewCache: HashMap<Int, View?>? = null

    override fun findViewById2(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // getOrPut treats a stored null as missing, so ids that are not found are looked up again
        // on every call.
        return viewCache!!.getOrPut(id) {
            findViewById(id)
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    lateinit var binding: T
    val viewModel: VM by lazy {
        createViewModel()
    }

    override fun onCreate() {

        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.lifecycleOwner = null
    }

}
