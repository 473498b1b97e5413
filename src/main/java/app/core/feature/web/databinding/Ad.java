package app.core.feature.web.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The binding of the in-app browser's layout (R.layout.nzs): its title bar, progress, web view, error layout and banner slot. */
public abstract class Ad extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  protected Ad(Object _bindingComponent, View _root, int _localFieldCount, View backButton,
      View closeButton, TextView titleText, ProgressBar progressBar, WebView webView,
      View errorLayout, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.webView = webView;
    this.stateLayout = new StateLayout(errorLayout);
    this.bannerContainer = bannerContainer;
  }

  /** The included state layout: the error view that a failed page shows. */
  public static class StateLayout {
    @NonNull
    public final View errorLayout;

    StateLayout(View errorLayout) {
      this.errorLayout = errorLayout;
    }
  }
}
