package app.chart.ui

import androidx.lifecycle.Observer
import app.ui.model.item.NamedValue

/** Lists the connection's details on the monitor page, with their count. */
class ListSizeObserver(val fragment: ChartFragment) : Observer<List<NamedValue>> {
    override fun onChanged(rows: List<NamedValue>) {
        fragment.adapter.submitList(rows)
        fragment.binding.detailText.text = rows.size.toString()
    }
}
