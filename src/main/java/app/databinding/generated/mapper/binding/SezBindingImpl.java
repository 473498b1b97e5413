/*
 * Finds the news card's title, author, image container and three cover views by id and gives them
 * to the superclass in that order. The binding holds no variables or observed fields, so its hooks
 * are no-ops.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.generated.CardBinding;

/** The binding of the news card layout sez: the views that its card adapter fills. */
public class SezBindingImpl extends CardBinding {
  public SezBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // Zero observed fields. A missing id yields null for that view, passed on as is.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed2_card_title), root.findViewById(R.id.feed2_card_author),
        root.findViewById(R.id.feed2_card_images), root.findViewById(R.id.feed2_card_cover1),
        root.findViewById(R.id.feed2_card_cover2), root.findViewById(R.id.feed2_card_cover3));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returning false reports any variable as unhandled, since this layout declares none.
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
