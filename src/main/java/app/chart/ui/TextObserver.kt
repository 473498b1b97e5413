package app.chart.ui

import androidx.lifecycle.Observer

/** Shows the connected Wi-Fi's name as the monitor page's title. */
class TextObserver(val fragment: ChartFragment) : Observer<String> {
    override fun onChanged(text: String) {
        fragment.binding.titleText.text = text
    }
}
