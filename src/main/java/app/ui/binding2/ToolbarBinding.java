/*
 * Abstract data binding for layout R.layout.k7d that exposes its Toolbar; each static factory ends
 * in ViewDataBinding inflation or binding for that one layout, and the overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class ToolbarBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attach inflates the layout detached, so the caller must
    // add the root view to a hierarchy itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.k7d, null, false, component);
    }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root must be a view inflated from R.layout.k7d; this delegates to bindViewWithComponent with
   * the default component.
   */
  public static ToolbarBinding bindView(@NonNull View root) {
    return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateLegacy(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.k7d, root, attachToRoot, component);
    }

  @Deprecated
  public static ToolbarBinding bindViewWithComponent(@NonNull View root, @Nullable Object component)
       {
    return ViewDataBinding.<ToolbarBinding>bind(component, root, R.layout.k7d);
  }
}
