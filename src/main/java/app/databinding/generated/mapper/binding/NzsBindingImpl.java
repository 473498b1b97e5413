/*
 * Finds seven views by id, back, close, title, progress, web view, error and banner, and passes
 * them with the root to the superclass Ad. The data-binding hooks are empty, so callers drive the
 * views through the fields.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.feature.web.databinding.Ad;
import com.dlsj.mfwfyjl.R;

/** The in-app browser's binding (R.layout.nzs): its views, found by id. */
public class NzsBindingImpl extends Ad {
  public NzsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.web_back), root.findViewById(R.id.web_close),
        root.findViewById(R.id.web_title), root.findViewById(R.id.web_progress), root.findViewById(R.id.web_view),
        root.findViewById(R.id.web_error), root.findViewById(R.id.web_banner));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returning false marks every variable id as unknown to this binding, so setting one has no
    // effect.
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
