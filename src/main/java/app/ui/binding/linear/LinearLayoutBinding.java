/*
 * Data binding for a LinearLayout root with one TextView. The constructor maps the tree into two
 * slots, the root at 0 and the VIEW_IDS TextView at 1, and hands both to the base class, which
 * owns the root field. A single dirty flag drives hasPendingBindings: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package app.ui.binding.linear;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

public class LinearLayoutBinding extends LinearLayoutBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.dok, 1);
    }
    public long pendingFlags = -1L;

    public LinearLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
            null, VIEW_IDS));
    }

    // 绑定结果只映射一次，再交给父类构造
    private LinearLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // root is the inherited field filled from slot 0 by the super call, so clearing its tag
        // and tagging the view with this binding must come after that call.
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
