/*
 * Binds a layout whose LinearLayout root holds two TextViews, passing them to TextItemBinding. The
 * public constructor maps the inflated tree into a three-slot array, and the private constructor
 * casts slots 1 and 2. The dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class TextPairBinding extends TextItemBinding {
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  // view id -> index in the mapped bindings array
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices must match the casts in the private constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.gdp, 1);
    sViewsWithIds.put(R.id.icd, 2);
  }
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public TextPairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 fits the root plus two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private TextPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
