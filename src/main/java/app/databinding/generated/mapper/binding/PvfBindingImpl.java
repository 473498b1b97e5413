/*
 * Builds the search list binding by looking up five views by id and passing them to the
 * superclass, with the empty view wrapped in a StateLayout. It takes no variables and observes
 * nothing, so every binding hook does nothing.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.generated.layout.PvfBinding;

/** The binding of the search list's layout pvf: the views that RefreshListFragment binds. */
public class PvfBindingImpl extends PvfBinding {
  public PvfBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // The third argument is the number of observed fields, zero here. An id missing from the
    // inflated layout makes findViewById return null, and that null goes to the superclass
    // unchanged.
    super(bindingComponent, root, 0, new StateLayout(root.findViewById(R.id.feed4_list_empty)),
        root.findViewById(R.id.feed4_list_back), root.findViewById(R.id.feed4_list_refresh),
        root.findViewById(R.id.feed4_list_recycler), root.findViewById(R.id.feed4_list_query));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // False tells the library nothing is pending, so executePendingBindings returns without
    // calling the empty executeBindings.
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
