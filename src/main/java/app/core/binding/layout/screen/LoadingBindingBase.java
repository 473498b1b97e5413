package app.core.binding.layout.screen;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the page-load screen (R.layout.w75): the page's container and the loading cover over it. */
public abstract class LoadingBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout loadingFrame;

  protected LoadingBindingBase(Object component, View root, int version, FrameLayout adContainer,
      FrameLayout loadingFrame) {
    super(component, root, version);
    this.adContainer = adContainer;
    this.loadingFrame = loadingFrame;
  }
}
