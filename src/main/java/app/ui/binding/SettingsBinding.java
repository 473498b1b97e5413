/*
 * Binds the settings_info layout by looking up its switch and its list by id. It declares no
 * variables and observes no fields, so every binding hook either returns false or does nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

/** The binding of the diagnostic page (settings_info): its flag switch and its list of rows. */
public class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton switchView;

  @NonNull
  public final RecyclerView recyclerView;

  public SettingsBinding(View root) {
    // A null component and zero local fields mean nothing is observed.
    super(null, root, 0);
    this.switchView = root.findViewById(R.id.setana6_info_switch);
    this.recyclerView = root.findViewById(R.id.setana6_info_list);
    // Stores this binding on the root view so that DataBindingUtil.getBinding can find it.
    setRootTag(root);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout's own root as the returned view and still gives it
    // layout params from parent. The view is added by hand only when attachToParent is true and
    // parent is non-null.
    View root = inflater.inflate(R.layout.settings_info, parent, false);
    if (attachToParent && parent != null) parent.addView(root);
    return new SettingsBinding(root);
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
