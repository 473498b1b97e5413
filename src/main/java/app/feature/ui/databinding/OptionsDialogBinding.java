/*
 * Binds the options_dialog layout for a full-screen dialog. inflate builds the view tree, and the
 * constructor looks up the toolbar and the page container by id. The binding declares no variables
 * or observed fields, so every data-binding hook does nothing.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

/** The binding of a full-screen dialog's layout (options_dialog): its toolbar and the container of the page it hosts. */
public class OptionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  public OptionsDialogBinding(View root) {
    // A null binding component and zero local fields leave nothing for onFieldChange to track.
    super(null, root, 0);
    this.toolbar = root.findViewById(R.id.feed5_dialog_toolbar);
    this.container = root.findViewById(R.id.feed5_dialog_container);
    // setRootTag stores this binding on the root view, so data binding can find the binding from
    // that view.
    setRootTag(root);
  }

  @NonNull
  public static OptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the root by hand lets the parent's
    // layout params apply while the returned root stays the inflated view; with a null parent,
    // nothing is attached.
    View root = inflater.inflate(R.layout.options_dialog, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new OptionsDialogBinding(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // The layout has no variables, so every id is reported as not set.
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
