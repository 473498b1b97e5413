package app.core.binding.layout.screen;

import android.view.View;

import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

/** Binding of the page-load screen's layout w75: its page container and loading cover; it takes no variables. */
public class LoadingBindingImpl extends LoadingBindingBase {
  public LoadingBindingImpl(View root) {
    super(null, root, 0, root.findViewById(R.id.ad_container), root.findViewById(R.id.loading_frame));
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
