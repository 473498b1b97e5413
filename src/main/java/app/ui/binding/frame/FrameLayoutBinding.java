/*
 * Data binding for a lone FrameLayout root with no child views or variables. The constructor maps
 * a single slot, the root, and then sets the dirty flag through invalidateAll. executeBindings
 * only clears the flag, and hasPendingBindings reports whether it is still set.
 */
package app.ui.binding.frame;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameLayoutBinding extends FrameLayoutBindingBase {

    /**
     * This is -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it
     * to 0. Any non-zero value means a rebind is pending.
     */
    public long pendingFlags = -1L;
    @NonNull
    public final FrameLayout root;

    public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1,
            null, null));
    }

    // 绑定结果只映射一次，再交给父类构造
    private FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0);

        root = (FrameLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every variable id and drops the value, since nothing here is bound.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object state, int flags) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
