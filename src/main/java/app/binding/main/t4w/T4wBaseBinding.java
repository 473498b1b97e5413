/*
 * Abstract binding base for the `t4w` layout. The static `inflate` helper inflates that layout
 * through `ViewDataBinding.inflateInternal` with the default binding component, and casts the
 * result. The constructor forwards only the component, the root view and the field count; the four
 * `TextView` arguments are accepted but not kept.
 */
package app.binding.main.t4w;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class T4wBaseBinding extends ViewDataBinding {
    @NonNull
    public static T4wBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the mapper chain returns a `T4wBaseBinding` subclass for
        // `R.layout.t4w`, as `AppBinderMapper` does when the root tag matches.
        return (T4wBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.t4w, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public T4wBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
