/*
 * Declares the typed binding for the rdh layout and exposes its line chart and info text view as
 * final fields. inflate goes through ViewDataBinding.inflateInternal with the default component,
 * and ChartPageBindingImpl supplies the two views from its mapped bindings array.
 */
package app.ui.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartPageBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView infoText;

  @NonNull
  public static ChartPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingMapper maps R.layout.rdh to code 4 and builds a ChartPageBindingImpl there when
    // the root tag matches, so this cast holds.
    return (ChartPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rdh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public ChartPageBinding(Object component, View root, int localFieldCount, LineChart chart,
      TextView infoText) {
    super(component, root, localFieldCount);
    this.chart = chart;
    this.infoText = infoText;
  }
}
