package com.abb.wifi.connect.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chart.axis.ScrollToLastRunnable
import app.ui.databinding.LineChartBinding
import com.dlsj.mfwfyjl.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/** The speed chart of the network pages: a line chart of the values added to it, one entry a value, kept scrolled to the last. */
class SpeedLineChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = LineChartBinding(null, LayoutInflater.from(context).inflate(R.layout.line_chart, this, false))
    val entries = ArrayList<Entry>()

    var label: String = ""
        set(value) {
            field = value
            binding.labelText.text = value
        }

    init {
        addView(binding.root)
    }

    fun addEntry(value: Double) {
        entries.add(Entry(entries.size.toFloat(), value.toFloat()))
        binding.lineChart.data = LineData(LineDataSet(entries, label))
        binding.lineChart.notifyDataSetChanged()
        post(ScrollToLastRunnable(this))
    }
}
