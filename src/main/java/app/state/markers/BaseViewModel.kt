package app.state.markers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The view model of a [BaseBindingFragment]: the load state that the fragment shows. */
open class BaseViewModel : ViewModel() {
    private val loadState = MutableLiveData<UIState>()

    fun getLoadState(): LiveData<UIState> = loadState
}
