/*
 * Looks up the eight views of this news card, including title, cover, brand, logo, action and
 * close, and passes them to the superclass. No variables or observed fields exist, so nothing is
 * ever rebound here.
 */
package app.databinding.generated.mapper.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.main.ui.feed.databinding.FeedItemBinding;

/** The binding of the news card layout tar: the views that its card adapter fills. */
public class TarBindingImpl extends FeedItemBinding {
  public TarBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    // The ids must match the superclass parameter order and types. A wrong type throws
    // ClassCastException at construction, and a missing id passes null.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed2_card_title), root.findViewById(R.id.feed2_card_cover),
        root.findViewById(R.id.feed2_card_divider), root.findViewById(R.id.feed2_card_brand),
        root.findViewById(R.id.feed2_card_secondary), root.findViewById(R.id.feed2_card_logo),
        root.findViewById(R.id.feed2_card_action), root.findViewById(R.id.feed2_card_close));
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
    // No fields are observed, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
