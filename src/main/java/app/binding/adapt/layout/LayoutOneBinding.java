/*
 * Binds the content page's layout by handing the root's bottom frame, top frame, progress bar and
 * root layout to ContentLayoutBinding, with zero observable fields. With no variables or
 * expressions, each binding hook does nothing: variables are refused, nothing is pending, and
 * field changes never ask for a rebind.
 */
package app.binding.adapt.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.layout.content.ContentLayoutBinding;

import com.dlsj.mfwfyjl.R;

/** The binding of the content page's layout iix: its two frames, progress bar and root; it takes no variables. */
public class LayoutOneBinding extends ContentLayoutBinding {
  public LayoutOneBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, root.findViewById(R.id.bottom_frame), root.findViewById(R.id.top_frame),
        root.findViewById(R.id.progress_bar), root.findViewById(R.id.root_layout));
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
