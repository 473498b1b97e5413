package app.ui.binding.linear;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated-style base of {@link LinearLayoutBinding}: its root and the text view dok. */
public abstract class LinearLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView dok;

    protected LinearLayoutBindingBase(Object bindingComponent, View view, int localFieldCount, LinearLayout root, TextView dok) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.dok = dok;
    }
}
