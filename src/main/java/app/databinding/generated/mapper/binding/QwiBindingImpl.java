/*
 * Looks up the refresh layout and the recycler of a channel list layout by id, wraps the empty
 * view in an EmptyState and hands all three to the superclass. With no variables and no observed
 * fields, its binding hooks do nothing.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.ListBinding;

/** The binding of a channel's list layout qwi: the views that ListFragment binds. */
public class QwiBindingImpl extends ListBinding {
  public QwiBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.feed5_list_refresh),
        root.findViewById(R.id.feed5_list_recycler), new EmptyState(root.findViewById(R.id.feed5_list_empty)));
    // Clears the root's plain tag before setRootTag records this binding on the root view, so the
    // binding can be found from the view later.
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
