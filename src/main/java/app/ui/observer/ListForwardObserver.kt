/*
 * Passes each observed list of download item models straight to the download-progress provider,
 * unfiltered.
 */
package app.ui.observer

import androidx.lifecycle.Observer
import app.ui.list.model.DownloadItemModel

class ListForwardObserver(val viewModel: AdInfo2) : Observer<List<DownloadItemModel>> {
    override fun onChanged(list: List<DownloadItemModel>) {
        viewModel.downloadProgressProvider.submitList(list)
    }
}
