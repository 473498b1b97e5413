/*
 * Abstract binding for the web page fragment layout. It exposes the web view and the reload view,
 * plus a view-model slot that subclasses fill through bindViewModel. Instances come from inflate,
 * which lets the data-binding library choose the concrete binding for R.layout.web_page_fragment.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.browser.WebPageViewModel;
import com.dlsj.mfwfyjl.R;

/** The binding of the web page fragment's layout (R.layout.web_page_fragment): its web view and its reload view. */
public abstract class WebPageFragmentBinding extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  @NonNull
  public final View reloadView;

  /**
   * Stays null until bindViewModel is called; it is protected so that the implementation can set
   * it.
   */
  @Nullable
  protected WebPageViewModel mViewModel;

  public WebPageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView,
      View reloadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.reloadView = reloadView;
  }

  public abstract void bindViewModel(@Nullable WebPageViewModel viewModel);

  @NonNull
  public static WebPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the mapper registered for this layout id decides
    // which concrete class comes back.
    return ViewDataBinding.<WebPageFragmentBinding>inflateInternal(inflater, R.layout.web_page_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
