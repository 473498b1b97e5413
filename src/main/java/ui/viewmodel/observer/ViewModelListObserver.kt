package ui.viewmodel.observer

import androidx.lifecycle.Observer
import ui.model.ListItem

/**
 * Pushes each received list into the view model's live data.
 */
class ViewModelListObserver(val viewModel: ListViewModel) : Observer<Any> {
    override fun onChanged(t: Any) {
        viewModel.items.value = t as List<ListItem>
    }
}
