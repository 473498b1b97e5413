package app.ui.observer

import androidx.lifecycle.Observer

class ListForwardObserver(val viewModel: DetailViewModel) : Observer<List<String>> {
    override fun onChanged(list: List<String>) {
        viewModel.forwardAdapter.setList(list)
    }
}
