/*
 * Reacts to each new item list by passing it to the view model's adapter and rebuilding a count
 * label, where the count text gets its own size and style.
 */
package app.list.observer

import androidx.lifecycle.Observer
import app.list.model.ItemData
import app.main.feature.home.ui.databinding.ListBinding
import app.main.util.text.span.builder.SpannableTextBuilder

class CountObserver(@JvmField val viewModel: ListViewModel) : Observer<List<ItemData>> {

    override fun onChanged(list: List<ItemData>) {
        viewModel.adapter.setDatas(list)
        val count = list.size.toString()
        val binding = viewModel.binding<ListBinding>()
        val builder = SpannableTextBuilder()
        // The count is appended after a prefix, and the same count string is passed to setTextSize
        // and setStyle below.
        builder.setText("${oooooo00.oO000o.o00o0o.ooO000O.ooO000O.ooO000O.ooO000O(byteArrayOf(), 165)}$count")
        builder.setTextSize(24, count)
        builder.setStyle(1, count)
        // A new span is built on each change, so the label tracks the latest list size.
        binding.countText.text = builder.spannable
    }

}
