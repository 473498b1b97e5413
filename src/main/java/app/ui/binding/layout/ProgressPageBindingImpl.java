/*
 * Builds the progress page binding over a ConstraintLayout root by mapping three ids into a
 * four-slot array. Slots 1 to 3 go to ProgressPageBinding as the progress view and two text views,
 * and slot 0 becomes rootLayout. A single dirty flag tracks an empty binding pass.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class ProgressPageBindingImpl extends ProgressPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // By the parameter order of ProgressPageBinding, qg9 at slot 1 is cast to
        // VerticalProgressView, dag at slot 2 becomes tvDesc, and k8j at slot 3 becomes tvIndex.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qg9, 1);
        sViewsWithIds.put(R.id.dag, 2);
        sViewsWithIds.put(R.id.k8j, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProgressPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Four slots: the three ids above plus slot 0 for the root.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }
    private ProgressPageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (com.selradex.widget.progress.VerticalProgressView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that DataBindingMapper matched against, then setRootTag binds the root
        // view to this object. invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1, which is still nonzero, so
                // hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock shared with invalidateAll and hasPendingBindings; nothing
        // else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
