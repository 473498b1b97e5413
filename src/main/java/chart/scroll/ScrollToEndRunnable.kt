package chart.scroll

import chart.components.style.AxisDependency
import com.abb.wifi.connect.widget.SpeedLineChartView

/**
 * Moves the chart viewport to the last entry.
 */
class ScrollToEndRunnable(val chartView: SpeedLineChartView) : Runnable {

    override fun run() {
        val lastEntry = chartView.mappedValues.size - 1
        chartView.binding.lineChart.moveViewTo(lastEntry, 0f, AxisDependency.Side.RIGHT)
    }
}
