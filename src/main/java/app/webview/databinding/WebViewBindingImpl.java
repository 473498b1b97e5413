/*
 * Binds the web view page's layout without variables: the constructor finds the web view by its id
 * in the root and passes it to the base binding.
 */
package app.webview.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

/** The web view page's binding: its web view, found by id. */
public class WebViewBindingImpl extends WebViewBinding {
  public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0, (WebView) root.findViewById(R.id.web_view_page));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // The layout declares no variables, so every id is reported as not set.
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
