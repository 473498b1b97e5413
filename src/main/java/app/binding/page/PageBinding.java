/*
 * Abstract data binding for layout wmo that holds six of its child views and one bindable
 * TimeViewModel variable. The static factories either inflate wmo through
 * ViewDataBinding.inflateInternal or attach to an already inflated view through bind. Variants
 * that take no component pass DataBindingUtil.getDefaultComponent(). Subclasses implement setData,
 * which is expected to write the data field that getData returns.
 */
package app.binding.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welbetra.InsetView;
import com.dlsj.mfwfyjl.R;

import app.widget.viewmodel.TimeViewModel;

/**
 * 布局wmo的数据绑定基类
 */
public abstract class PageBinding extends ViewDataBinding {
    /**
     * Child views are assigned once in the constructor and are final, so callers read them
     * directly with no lookup.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final InsetView stateView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;
    @NonNull
    public final View footer;
    @Bindable
    public TimeViewModel data;

    /**
     * The first three arguments go straight to ViewDataBinding, and the rest are views from the
     * inflated layout stored in the public fields.
     */
    public PageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, InsetView stateView, TextView titleView
            , TextView subtitleView, View divider, View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stateView = stateView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.footer = footer;
    }

    public abstract void setData(@Nullable TimeViewModel data);

    @Nullable
    public TimeViewModel getData() {
        return data;
    }

    /**
     * Forwards its arguments unchanged to inflate, so it behaves exactly like inflate.
     */
    public static PageBinding s96(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot); }

    @Deprecated
    @NonNull
    public static PageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root is inflated but not added to any
        // view hierarchy.
        return (PageBinding) ViewDataBinding.<PageBinding>inflateInternal(inflater
                , R.layout.wmo, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static PageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent
                , DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageBinding inflateWithComponent(@NonNull LayoutInflater inflater
            , @Nullable Object bindingComponent) {
        // Same as inflateWithParent with a null parent and no attaching, so the returned root is
        // always detached.
        return (PageBinding) ViewDataBinding.<PageBinding>inflateInternal(inflater
                , R.layout.wmo, null, false, bindingComponent);
    }

    public static PageBinding bind(@NonNull View view) {
        // The view must be a root inflated from wmo, because bindWithComponent looks the binding
        // up under that layout id.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PageBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PageBinding bindWithComponent(@NonNull View view
            , @Nullable Object bindingComponent) {
        return (PageBinding) bind(bindingComponent, view, R.layout.wmo);
    }
}
