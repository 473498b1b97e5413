/*
 * Binds a layout whose three looked-up child views, two FrameLayouts and a ProgressBar, sit under
 * a ConstraintLayout, and which has no variables, so binding only clears a dirty flag. The
 * constructor maps the views through viewIdIndex, hands them to LayoutBindingBase, then marks
 * everything dirty so the first rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

public class ContentBinding extends LayoutBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();

    /**
     * Starts at -1, all bits set, until the constructor's invalidateAll narrows it to 0x1; any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdIndex.put(R.id.axs, 1);
        viewIdIndex.put(R.id.xet, 2);
        viewIdIndex.put(R.id.kvk, 3);
    }

    public ContentBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Asks for four slots: ids listed in viewIdIndex fill slots 1 to 3, and slot 0, absent
        // from the table, is the one cast to ConstraintLayout.
        this(component, root, mapBindings(component, root, 4, includes, viewIdIndex));
    }

    private ContentBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[1], (ProgressBar) bindings[2], (ConstraintLayout) bindings[0]);

        rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses this binding's own lock because hasPendingBindings and executeBindings read and
        // reset the same flags.
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This binding has no variables to set
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // This binding has no variables
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding has no fields that trigger a change
        return false;
    }
}
