/*
 * Looks up the page's progress bar by id and passes it to the superclass, which is all this
 * binding does. It has no variables or observed fields.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.generated.PageBinding;

/** The binding of the DP feed page's layout xq5: the progress bar that PageFragment shows and hides. */
public class Xq5BindingImpl extends PageBinding {
  public Xq5BindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // A missing progress id gives the superclass null.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed3_page_progress));
    root.setTag(null);
    // Records this binding on the root so the binding can be looked up from the view.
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
