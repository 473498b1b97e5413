/*
 * Abstract binding base that holds four text views passed in by a subclass. Each field is final
 * and set once, in the constructor.
 */
package app.ui.binding.constraint;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** The generated-style base of {@link ConstraintLayoutBinding}: its four text views, by id. */
public abstract class ConstraintLayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView wc7;
    @NonNull
    public final TextView elh;
    @NonNull
    public final TextView hza;
    @NonNull
    public final TextView clt;

    protected ConstraintLayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView wc7, TextView elh, TextView hza, TextView clt) {
        // Hands the component, the root and the observed-field count straight to ViewDataBinding;
        // this class only stores the views.
        super(bindingComponent, root, localFieldCount);
        this.wc7 = wc7;
        this.elh = elh;
        this.hza = hza;
        this.clt = clt;
    }
}
