/*
 * Declares the binding type for the p49 layout, which exposes its TabPagerLayout as content, along
 * with the static entry points that create it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.p49, and bind ends in ViewDataBinding.bind. Each
 * uses either a component passed in or DataBindingUtil's default component. Concrete subclasses do
 * the view lookup and dirty-flag handling. This class only stores the view reference handed to its
 * constructor.
 */
package app.ui.banner.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotix.tabs.TabPagerLayout;
import com.dlsj.mfwfyjl.R;

public abstract class BaseItemBinding extends ViewDataBinding {
    /**
     * Set once from the constructor argument. Subclasses pass the view they found in their mapped
     * bindings array.
     */
    @NonNull
    public final TabPagerLayout content;
    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabPagerLayout content
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no parent layout parameters are
        // applied to the inflated root.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BaseItemBinding bind(@NonNull View view) {
        // Uses the default component. The result is whatever bindWithComponent's cast yields,
        // which is null if the runtime returns null for this view.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                       @Nullable
                                                       Object component) {
        // Passing a null parent here means the inflated view is returned detached.
        return ViewDataBinding.<BaseItemBinding>inflateInternal(inflater, R.layout.p49, null, false, component);
    }

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // Same as the two-argument form but lets the caller pick the parent and whether the view
        // is attached to it.
        return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // The name the fragment looks the inflater up by (BaseBindingFragment, through the decoder stand-in).
    public static BaseItemBinding s96(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) { return inflate(inflater, root, attachToRoot); }

    @Deprecated
    @NonNull
    public static BaseItemBinding inflateWithComponentAndParent(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                                @Nullable Object component) {
        // When attachToRoot is true, root must be non-null for the inflated view to be added to
        // it.
        return ViewDataBinding.<BaseItemBinding>inflateInternal(inflater, R.layout.p49, root, attachToRoot, component);
    }

    @Deprecated
    public static BaseItemBinding bindWithComponent(@NonNull View view,
                                                    @Nullable
                                                    Object component) {
        // The cast throws ClassCastException if the returned binding is of another type, and
        // passes null through unchanged.
        return (BaseItemBinding)bind(component, view, R.layout.p49);
    }
}
