/*
 * Binds a layout whose LinearLayout root holds a LineChart and a TextView, passing both to
 * ChartBindingBase. The public constructor maps the inflated tree into a three-slot array, and the
 * private constructor casts slot 1 to the chart and slot 2 to the text. The dirty flag is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class LineChartBinding extends ChartBindingBase {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  // view id -> index in the mapped bindings array
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices 1 and 2 must match the casts below; slot 0 is left for the root.
    sViewsWithIds.put(R.id.za2, 1);
    sViewsWithIds.put(R.id.awx, 2);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public LineChartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers slot 0 plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LineChartBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set under the lock so hasPendingBindings sees it; requestRebind runs outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
