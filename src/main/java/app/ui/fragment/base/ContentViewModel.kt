package app.ui.fragment.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.state.Resource
import com.alibaba.android.arouter.launcher.ARouter

/** The content of a page by its request path: the page that the router registers under that path. */
class ContentViewModel : ViewModel() {

    fun fetch(activity: FragmentActivity, path: String, callback: (Resource<Fragment>) -> Unit) {
        val page = ARouter.getInstance().build(path).navigation(activity) as? Fragment
        callback(if (page != null) Resource.success(page) else Resource.error())
    }
}
