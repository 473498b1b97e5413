/*
 * Shows or hides the list container depending on whether the observed NamedCount list has entries.
 * When it has entries, each one is mapped to a ListItemModel and the result goes to the
 * aligned-text provider. A null or empty list hides the container and submits nothing, so the
 * provider keeps its previous data.
 */
package app.ui.observer

import android.view.View
import androidx.lifecycle.Observer
import app.core2.AppGlobals
import app.books.model.NamedCount
import app.ui.list.model.ListItemModel
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder

class ResultListObserver(val viewModel: AdInfo2) :
    Observer<List<NamedCount>?> {
    override fun onChanged(list: List<NamedCount>?) {
        // Null and empty are handled alike.
        val visible = !list.isNullOrEmpty()

        val binding = viewModel.binding
        binding.listContainer.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            val data: MutableList<ListItemModel> = ArrayList()
            // The !! cannot throw, since visible excludes null.
            for (namedCount in list!!) {
                // The name defaults to a decoded value and is replaced by the label's prefix
                // before the first separator match; a match at index 4 gives the first four
                // characters.
                var name = NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    51
                )
                val pos = namedCount.label.indexOf(NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    151
                ))
                if (pos != -1) {
                    name = namedCount.label.substring(0, pos)
                }
                data.add(
                    ListItemModel(
                        AppGlobals.application.resources.getString(R.string.wec) + namedCount.count,
                        name,
                        NativeStringDecoder.decodeString(
                            byteArrayOf(),
                            209
                        )
                    )
                )
            }
            viewModel.alignedTextProvider.submitList(data)
        }
    }
}
