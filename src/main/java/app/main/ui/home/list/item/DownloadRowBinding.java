/*
 * Binds row layout f2x by looking up five views by id in its root and passing them, with no local
 * fields, to DownloadItemBinding; each binding hook does nothing.
 */
package app.main.ui.home.list.item;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

import app.databinding.DownloadItemBinding;

/** The binding of the row layout f2x: the views that its row provider fills; it takes no variables. */
public class DownloadRowBinding extends DownloadItemBinding {
  public DownloadRowBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    // findViewById returns null when the root holds no view with that id, and that null goes
    // straight to the superclass.
    super(bindingComponent, root, 0, root.findViewById(R.id.feed2_icon), root.findViewById(R.id.feed2_name),
        root.findViewById(R.id.feed2_desc), root.findViewById(R.id.feed2_progress), root.findViewById(R.id.feed2_percent));
    // The root's tag is cleared before setRootTag tags it with this binding.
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
