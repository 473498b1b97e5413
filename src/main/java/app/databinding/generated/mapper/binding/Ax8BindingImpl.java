/*
 * Binds ax8. The constructor finds the tabs, pager and progress views by id, builds an EmptyLayout
 * from the empty view and passes everything to FragmentTabsBinding. The data-binding hooks do
 * nothing, so no variable or observable field ever updates the views.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.core.client.ui.databinding.FragmentTabsBinding;

/** The binding of the channel tabs' layout ax8: the views that TabPagerFragment binds. */
public class Ax8BindingImpl extends FragmentTabsBinding {
  public Ax8BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // A local field count of zero means no observable fields are tracked, which fits onFieldChange
    // always returning false.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed5_tabs), root.findViewById(R.id.feed5_tabs_pager),
        root.findViewById(R.id.feed5_tabs_progress), new EmptyLayout(root.findViewById(R.id.feed5_tabs_empty)));
    root.setTag(null);
    // setRootTag records this binding on root, so lookups from the view, such as
    // DataBindingUtil.getBinding, return it.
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
