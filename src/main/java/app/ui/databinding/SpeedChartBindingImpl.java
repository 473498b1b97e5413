/*
 * Binds the speed-chart page by id: two charts, the list and the header card, with the card
 * wrapped in its own ChartCardBinding. Constructor slots that are not filled get null, and every
 * binding hook returns false or does nothing.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** Binding of the speed-chart page (R.layout.awd): its two charts, the header card and the list; it takes no variables. */
public class SpeedChartBindingImpl extends SpeedChartBinding {
  public SpeedChartBindingImpl(@NonNull View root) {
    super(null, root, 0, null, root.findViewById(R.id.speed_chart_first), null,
        new ChartCardBinding(root.findViewById(R.id.speed_chart_header)), root.findViewById(R.id.speed_chart_list),
        root.findViewById(R.id.speed_chart_second), null);
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
