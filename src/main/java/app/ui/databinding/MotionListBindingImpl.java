/*
 * Binds the network-monitor page by looking up its title, icon, subtitle, detail and list by id,
 * and passes null for the other slots of the MotionListBinding constructor. It takes no variables,
 * so every hook returns false or does nothing.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** Binding of the network-monitor page (R.layout.ndb): its title, loading icon, subtitle, detail and list; it takes no variables. */
public class MotionListBindingImpl extends MotionListBinding {
  public MotionListBindingImpl(@NonNull View root) {
    // The arguments go by position: monitor_title fills the second view slot, and the four lookups
    // at the end fill the last four slots.
    super(null, root, 0, null, root.findViewById(R.id.monitor_title), null, null, null, null, null, null,
        root.findViewById(R.id.monitor_icon), root.findViewById(R.id.monitor_subtitle),
        root.findViewById(R.id.monitor_detail), root.findViewById(R.id.monitor_list));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
