/*
 * Turns each two-value update into list prefixes and chart points: the first value feeds item 0
 * and the first chart, the second feeds item 1 and the second chart.
 */
package app.chart.ui

import androidx.lifecycle.Observer
import app.crypto.strings.decryptBase64
import com.m.codec.StringDecoder

class ChartDataObserver(val fragment: GridListFragment) : Observer<Any> {
    override fun onChanged(data: Any) {
        // Needs at least two Number elements, or the casts and indexing throw.
        val valueList = (data as List<*>)
        val prev = (valueList[0] as Number).toDouble()
        val now = (valueList[1] as Number).toDouble()
        // A value of -1.0 gets fixed text instead of the formatted number, yet is still added to
        // the chart.
        val prevText = if (prev == -1.0) decryptBase64(byteArrayOf(), 131) else StringDecoder.decode(byteArrayOf(), 83).format(prev)
        val nowText = if (now == -1.0) StringDecoder.decode(byteArrayOf(), 233) else decryptBase64(byteArrayOf(), 53).format(now)
        fragment.items[0]!!.prefix = prevText
        fragment.items[1]!!.prefix = nowText
        // Null slots are dropped before submitting.
        fragment.adapter.submitList(fragment.items.filterNotNull())
        fragment.binding.firstChart.apply {
            this.addEntry(prev)
            label = decryptBase64(byteArrayOf(), 191)
        }
        fragment.binding.secondChart.apply {
            this.addEntry(now)
            label = decryptBase64(byteArrayOf(), 232)
        }
    }
}
