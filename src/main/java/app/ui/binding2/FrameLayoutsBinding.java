package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/** The binding base of the layout of two frames (av2), which FrameLayoutsBindingImpl binds. */
public abstract class FrameLayoutsBinding extends ViewDataBinding {
    public FrameLayoutsBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout firstFrame, FrameLayout secondFrame) {
        super(bindingComponent, root, localFieldCount);
    }
}
