/*
 * Declares the binding type for the vh2 layout, holding its image view and text view, together
 * with factory methods for inflating or binding it. Every path funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.vh2. They use
 * DataBindingUtil's default component unless one is supplied. Both view fields are final and fixed
 * by the constructor, so a subclass must locate both views before calling super.
 */
package app.ui.banner.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final AppCompatTextView text;
    /**
     * The local field count goes straight to ViewDataBinding. The subclass below passes 0 because
     * it observes nothing.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image
        , AppCompatTextView text
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the root is inflated detached and without parent layout
        // parameters.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding bind(@NonNull View view) {
        // Delegates with the default component. The returned value comes from the cast in
        // bindWithComponent.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                        @Nullable
                                                        Object component) {
        // Every inflation path ends in one of the two inflateInternal calls, both naming
        // R.layout.vh2.
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.vh2, null, false, component);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable
            ViewGroup root, boolean attachToRoot) {
        // The caller chooses the parent and attachment, and the component is the default one.
        return inflateWithComponentAndParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageTextBinding inflateWithComponentAndParent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                                 @Nullable Object component) {
        // When attachToRoot is true, root must be non-null for the inflated view to be added to
        // it.
        return ViewDataBinding.<ImageTextBinding>inflateInternal(inflater, R.layout.vh2, root, attachToRoot, component);
    }

    @Deprecated
    public static ImageTextBinding bindWithComponent(@NonNull View view,
                                                     @Nullable
                                                     Object component) {
        // A null result stays null through the cast, while a binding of any other type throws
        // ClassCastException.
        return (ImageTextBinding)bind(component, view, R.layout.vh2);
    }
}
