/*
 * Binds the two-text row by finding dual_first and dual_second by id and handing them to
 * DualTextBinding. It takes no variables, so every binding hook returns false or does nothing.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** Binding of a two-text row (R.layout.x13); it takes no variables. */
public class DualTextBindingImpl extends DualTextBinding {
  public DualTextBindingImpl(@NonNull View root) {
    super(null, root, 0, root.findViewById(R.id.dual_first), root.findViewById(R.id.dual_second));
    // Clears the inflater's layout tag before setRootTag stores this binding there.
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
