package app.ui.binding.frame;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The generated-style base of {@link FrameLayoutBinding}: a frame layout that binds no views. */
public abstract class FrameLayoutBindingBase extends ViewDataBinding {
    protected FrameLayoutBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
