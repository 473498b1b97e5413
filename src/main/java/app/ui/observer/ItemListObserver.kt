package app.ui.observer

import androidx.lifecycle.Observer

class ItemListObserver(val viewModel: DetailViewModel) : Observer<List<Items>> {
    override fun onChanged(list: List<Items>) {
        viewModel.itemAdapter.setList(list)
    }
}
