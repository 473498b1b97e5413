/*
 * Binds ht5 by finding the back, input and button views by id and passing them to SearchBinding;
 * it tracks nothing, so executePendingBindings has nothing to apply.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.search.page.databinding.SearchBinding;
import com.dlsj.mfwfyjl.R;

/** The search screen's binding (R.layout.ht5): its views, found by id. */
public class Ht5BindingImpl extends SearchBinding {
  public Ht5BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.search_back), root.findViewById(R.id.search_input),
        root.findViewById(R.id.search_button));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returning false tells data binding that the variable id is not one this layout declares.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // No pending work ever exists, because executeBindings below is empty.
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
