package ui.viewmodel.observer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ui.model.ListItem

/** A view model that holds a list of items for its page. */
open class ListViewModel : ViewModel() {
    val items = MutableLiveData<List<ListItem>>()
}
