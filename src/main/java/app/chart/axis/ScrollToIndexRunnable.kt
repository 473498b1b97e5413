package app.chart.axis

import com.abb.wifi.connect.widget.SpeedLineChartView
import oOOOo00O.oOOooO0O.oOO0o0Oo.oooO0O0o.oOoo00oo.o0OOo00

class ScrollToIndexRunnable(private val chartView: SpeedLineChartView) : Runnable {
    override fun run() {
        chartView.binding.lineChart.oo00oo(
            19F,
            0f,
            o0OOo00.oooO0O0o.RIGHT
        )
    }
}
