/*
 * Abstract binding for a layout with two SpeedLineChartView charts, a RecyclerView and a nested
 * ChartCardBinding for its header. A subclass passes the views through the constructor, and
 * inflate builds one from layout R.layout.awd with the default binding component.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.abb.wifi.connect.widget.SpeedLineChartView;
import com.dlsj.mfwfyjl.R;

public abstract class SpeedChartBinding extends ViewDataBinding {
  @NonNull
  public final SpeedLineChartView firstChart;

  @NonNull
  public final ChartCardBinding headerBinding;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SpeedLineChartView secondChart;

  /**
   * headerBinding is a binding object, not a view, so the header's own views are reached through
   * it; arguments are matched by position.
   */
  public SpeedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View extraHeader, SpeedLineChartView firstChart, ImageView imageView,
      ChartCardBinding headerBinding, RecyclerView listView, SpeedLineChartView secondChart,
      View extraFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstChart = firstChart;
    this.headerBinding = headerBinding;
    this.listView = listView;
    this.secondChart = secondChart;
  }

  @NonNull
  public static SpeedChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding for R.layout.awd; attachToRoot decides whether the view is added to
    // root.
    return ViewDataBinding.<SpeedChartBinding>inflateInternal(inflater, R.layout.awd, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
