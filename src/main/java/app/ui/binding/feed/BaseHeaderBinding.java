/*
 * Abstract data binding base for the R.layout.de3 layout, with a static inflate that goes through
 * ViewDataBinding.inflateInternal and the default binding component.
 */
package app.ui.binding.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public abstract class BaseHeaderBinding extends ViewDataBinding {

    public BaseHeaderBinding(Object o, View root, int localFieldCount,
                             TextView fx4, ImageView dpo, TextView title) {
        // The three views passed in, fx4, dpo and title, are not stored. Only the component, root
        // and field count reach ViewDataBinding.
        super(o, root, localFieldCount);
    }

    @NonNull
    public static BaseHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (BaseHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.de3, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
