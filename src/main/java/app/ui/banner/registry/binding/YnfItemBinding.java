/*
 * Binding for a layout whose root is a LinearLayout, with the tab strip and pager passed up to
 * TabPagerBinding. It binds no variables: setVariable accepts any id and ignores the value, and
 * onFieldChange reports no change. executeBindings only clears the dirty flag, so a rebind updates
 * no view. The flag is guarded by synchronizing on this.
 */
package app.ui.banner.registry.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.main.tabs.binding.TabPagerBinding;

public class YnfItemBinding extends TabPagerBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * Starts at -1, with every bit set. invalidateAll in the constructor sets it to 1, and
     * executeBindings sets it to 0, which ends hasPendingBindings.
     */
    private long dirtyFlags = -1L;

    public YnfItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor reads the three mapped slots as the root, the TabLayout and the
        // ViewPager2. A root laid out differently fails those casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private YnfItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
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
