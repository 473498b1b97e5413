// Stands in for MPAndroidChart's line chart (com.github.PhilJay:MPAndroidChart, on JitPack only, not
// served here): a view that draws nothing but holds the data that the app gives it; moving its view
// only redraws it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

import chart.components.style.AxisDependency;

public class LineChart extends View {
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void moveViewTo(float xValue, float yValue, AxisDependency.Side axis) {
        invalidate();
    }
}
