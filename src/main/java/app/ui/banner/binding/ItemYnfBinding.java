/*
 * Concrete subclass of BaseItemBinding that locates the TabPagerLayout by its ynf ID and keeps a
 * single dirty flag. The public constructor has mapBindings fill a two-slot array. The private
 * constructor casts slot 1 into content and slot 0 into the root, clears the root's tag, registers
 * the binding and requests a first rebind. No variables are bound, so executeBindings only resets
 * the flag.
 */
package app.ui.banner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotix.tabs.TabPagerLayout;
import com.dlsj.mfwfyjl.R;

public class ItemYnfBinding extends BaseItemBinding {
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Begins nonzero, so the binding counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    @Override
    public void executeBindings() {
        // Guarded by the instance lock, like the writes in invalidateAll and the read in
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock. It schedules executeBindings rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        includedLayouts = null;
        // Only ynf is mapped, into slot 1. Slot 0 is the root, hence the size 2 passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ynf, 1);
    }

    public ItemYnfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ItemYnfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabPagerLayout) bindings[1]
            );
        // The root view must be a ConstraintLayout or this cast throws.
        this.root = (ConstraintLayout) bindings[0];
        // Clears the plain tag. setRootTag stores the binding under a separate keyed tag, so the
        // two do not collide.
        this.root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for the first rebind.
        invalidateAll();
    }
}
