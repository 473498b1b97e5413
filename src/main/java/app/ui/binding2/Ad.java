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
public abstract class Ad extends ViewDataBinding {

  @NonNull
  public final WebView loadMode;

  @NonNull
  public final View keyAlgorithm;

  @Nullable
  protected WebPageViewModel mViewModel;

  public Ad(Object _bindingComponent, View _root, int _localFieldCount, WebView loadMode,
      View keyAlgorithm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMode = loadMode;
    this.keyAlgorithm = keyAlgorithm;
  }

  public abstract void bindViewModel(@Nullable WebPageViewModel viewModel);

  @NonNull
  public static Ad inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<Ad>inflateInternal(inflater, R.layout.web_page_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
