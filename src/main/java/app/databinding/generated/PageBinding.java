package app.databinding.generated;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The views of the DP feed page's layout (xq5) that PageFragment shows and hides. */
public abstract class PageBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  public PageBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }
}
