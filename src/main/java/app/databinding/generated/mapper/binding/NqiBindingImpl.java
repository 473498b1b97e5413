/*
 * Binds nqi to ProductAdCardBinding with only two views found by id, the start and end ones; the
 * other overrides do nothing, so this binding holds views and never rebinds them itself.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.main.ui.feed.databinding.ProductAdCardBinding;

/** The binding of the product ad card layout nqi: the views that its card adapter hands to the ad. */
public class NqiBindingImpl extends ProductAdCardBinding {
  public NqiBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // The same two ids are looked up in LmpBindingImpl, but here each lookup searches only this
    // root.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed4_ad_start), root.findViewById(R.id.feed4_ad_end));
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
