/*
 * Abstract data binding for layout iix that exposes two frames, a progress bar and a constraint
 * layout as final fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.iix, and each casts the result. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package app.ui.layout.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull

  public final FrameLayout bottomFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull

  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * The parameter order (bottomFrame, topFrame, progressBar, rootLayout) differs from the field
   * order, so subclasses must pass views in this order.
   */
  public ContentLayoutBinding(Object component, View root, int version, FrameLayout bottomFrame,
      FrameLayout topFrame, ProgressBar progressBar, ConstraintLayout rootLayout) {
    super(component, root, version);
    this.bottomFrame = bottomFrame;
    this.topFrame = topFrame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;

  }

  @NonNull
  public static ContentLayoutBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // The default component is passed on, and the view is inflated with no parent and not
    // attached.
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the mapper registered for iix returns a ContentLayoutBinding
    // subclass. Otherwise a ClassCastException is thrown.
    return (ContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.iix, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.iix, null, false, component);
  }

  public static ContentLayoutBinding bindView(@NonNull View view) {
    return bindLegacy(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bindLegacy(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists instead of inflating one, using the given component.
    return (ContentLayoutBinding) ViewDataBinding.bind(component, view, R.layout.iix);
  }

  @NonNull

  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateWithComponent, but with the default component filled in.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
