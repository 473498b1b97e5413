/*
 * Abstract holder for a ConstraintLayout root, two FrameLayouts and a ProgressBar; a subclass
 * finds them and passes them up, and the constructor only stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** The generated-style base of {@link ContentBinding}: its root, two frames and a progress bar, by id. */
public abstract class LayoutBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLayout kvk;
    @NonNull
    public final FrameLayout axs;
    @NonNull
    public final ProgressBar xet;
    @NonNull
    public final ConstraintLayout rootView;

    protected LayoutBindingBase(Object component, View root, int localFieldCount,
            FrameLayout kvk, FrameLayout axs, ProgressBar xet, ConstraintLayout rootView) {
        super(component, root, localFieldCount);
        this.kvk = kvk;
        this.axs = axs;
        this.xet = xet;
        this.rootView = rootView;
    }
}
