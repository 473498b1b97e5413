/*
 * Abstract data binding for layout R.layout.p1k exposing its LinearLayout container and Toolbar;
 * static factories either inflate that layout or bind an already inflated view, and the overloads
 * without a component argument supply DataBindingUtil's default component before delegating.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class ToolbarLinearBinding extends ViewDataBinding {

  /**
   * Root view of the layout; the Impl takes it from slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarLinearBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static ToolbarLinearBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied and the caller attaches the view.
    return ViewDataBinding.<ToolbarLinearBinding>inflateInternal(inflater, R.layout.p1k, null, false, component);
    }

  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root must come from R.layout.p1k; this forwards to bindViewWithComponent using the default
   * component.
   */
  public static ToolbarLinearBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarLinearBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Single-argument path: the same detached inflation as inflateLegacy, using the default
    // component.
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLinearBinding>inflateInternal(inflater, R.layout.p1k, root, attachToRoot, component);
    }

  @Deprecated
  public static ToolbarLinearBinding bindViewWithComponent(@NonNull View root,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarLinearBinding>bind(component, root, R.layout.p1k);
  }
}
