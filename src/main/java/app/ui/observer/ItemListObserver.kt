/*
 * Forwards each observed list of item models unchanged to the image-text provider.
 */
package app.ui.observer

import androidx.lifecycle.Observer
import app.ui.list.model.ListItemModel

class ItemListObserver(val viewModel: AdInfo2) : Observer<List<ListItemModel>> {
    override fun onChanged(list: List<ListItemModel>) {
        viewModel.imageTextProvider.submitList(list)
    }
}
