/*
 * Declares the abstract binding for the R.layout.oi2 dialog layout, which exposes the layout's
 * container FrameLayout and offers a static inflate that leaves inflation and construction of the
 * concrete binding to the data binding runtime.
 */
package app.binding.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public abstract class DialogBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout containerFrame;

    public DialogBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout containerFrame,
            FrameLayout innerFrame) {
        super(bindingComponent, root, localFieldCount);

        this.containerFrame = containerFrame;
    }

    @NonNull
    public static DialogBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates R.layout.oi2 with the default binding component and returns the
        // binding the runtime builds for it; attachToRoot decides whether the new view is added to
        // root.
        return androidx.databinding.ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.oi2, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
