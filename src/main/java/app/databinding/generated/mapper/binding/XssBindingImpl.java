/*
 * Finds the title, author and single image of this news card by id and gives them to the
 * superclass. It takes no variables and observes nothing, so its hooks are empty.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.generated.card.CardBinding2;

/** The binding of the news card layout xss: the views that its card adapter fills. */
public class XssBindingImpl extends CardBinding2 {
  public XssBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Zero observed fields. Argument order follows the superclass parameters.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed2_card_title), root.findViewById(R.id.feed2_card_author),
        root.findViewById(R.id.feed2_card_image));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns false for every id, since no variable exists.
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
