/*
 * Builds the recycler page binding over a ConstraintLayout root from a five-slot array filled by
 * mapBindings. The four id slots are handed to RecyclerPageBinding out of slot order, and slot 0
 * becomes rootLayout. One dirty flag records whether the empty binding pass has run.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class RecyclerPageBindingImpl extends RecyclerPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot order differs from argument order: um9 at slot 1 is the last argument, tvIndex; elt
        // at slot 2 is tvTitle; zcs at slot 3 is tvDesc; jox at slot 4 is the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.um9, 1);
        sViewsWithIds.put(R.id.elt, 2);
        sViewsWithIds.put(R.id.zcs, 3);
        sViewsWithIds.put(R.id.jox, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Five slots: the four ids plus slot 0 for the root.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }
    private RecyclerPageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The casts must match the widget types in the layout. Changing a slot number in
        // sViewsWithIds without changing the matching index here passes the wrong view or makes
        // the cast fail.
        super(dataBindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that DataBindingMapper checked and links the root to this binding
        // before the first invalidation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pending pass, and executeBindings sets it back to 0.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means there are no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag only; no view content changes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
