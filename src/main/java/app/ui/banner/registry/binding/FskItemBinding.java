/*
 * Binding for a layout whose root is a LinearLayout, with the image and text views passed up to
 * TabItemBinding. It binds no variables: setVariable accepts any id and ignores the value, and
 * onFieldChange reports no change. executeBindings only clears the dirty flag, so a rebind changes
 * no view. The flag is guarded by synchronizing on this.
 */
package app.ui.banner.registry.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import app.ui.main.tabs.binding.TabItemBinding;

public class FskItemBinding extends TabItemBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Starts at -1, with every bit set. invalidateAll in the constructor sets it to 1, and
     * executeBindings sets it to 0, which ends hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    public FskItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads the three mapped slots as the root, the ImageView and the
        // TextView. A root laid out differently fails those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
