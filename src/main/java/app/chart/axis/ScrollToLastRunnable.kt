/*
 * Runnable that moves the line chart's view to the last entry's index, y 0, on the right axis.
 */
package app.chart.axis

import com.abb.wifi.connect.widget.SpeedLineChartView
import chart.components.style.AxisDependency

class ScrollToLastRunnable(private val chartView: SpeedLineChartView) : Runnable {
    override fun run() {
        // With no entries the target x is -1.
        chartView.binding.lineChart.moveViewTo(
            (chartView.entries.size - 1).toFloat(),
            0f,
            AxisDependency.Side.RIGHT
        )
    }
}
