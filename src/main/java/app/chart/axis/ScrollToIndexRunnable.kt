/*
 * Runnable that moves the line chart's view to x 19 and y 0, measured on the right axis.
 */
package app.chart.axis

import com.abb.wifi.connect.widget.SpeedLineChartView
import chart.components.style.AxisDependency

class ScrollToIndexRunnable(private val chartView: SpeedLineChartView) : Runnable {
    override fun run() {
        chartView.binding.lineChart.moveViewTo(
            19F,
            0f,
            AxisDependency.Side.RIGHT
        )
    }
}
