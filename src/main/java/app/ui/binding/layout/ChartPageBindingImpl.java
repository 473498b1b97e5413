/*
 * Builds the chart page binding from an inflated view tree and runs an empty binding cycle tracked
 * by one dirty flag. The public constructor maps the views into a three-slot array. It hands slots
 * 1 and 2 to the parent as chart and info text and keeps slot 0 as the root layout.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class ChartPageBindingImpl extends ChartPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots for mapBindings: za2 goes to slot 1 (the LineChart) and awx
        // to slot 2 (the TextView), and slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.za2, 1);
        sViewsWithIds.put(R.id.awx, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ChartPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChartPageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that DataBindingMapper checked, so that setRootTag(root) can then
        // tie the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a rebind as pending. executeBindings resets it to 0, and
                // hasPendingBindings reports true until then.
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
        // Every variable id is reported as accepted, and the value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll keeps the two from interleaving.
        // No views are updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
