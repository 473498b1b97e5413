package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/** Base of the line-chart layout's binding (R.layout.line_chart, {@link LineChartBinding}): the chart and its label. */
public abstract class ChartBindingBase extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView labelText;

  public ChartBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.labelText = labelText;
  }
}
