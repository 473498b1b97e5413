/*
 * Builds the detail page binding over a ConstraintLayout root with twelve child views. The public
 * constructor asks mapBindings for a 13-slot array and passes its slots to DetailPageBinding in a
 * fixed order that does not follow the slot numbers. Slot 0 becomes rootLayout. Rebinding is
 * tracked by a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class DetailPageBindingImpl extends DetailPageBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here decide which constructor argument each view becomes. Example: bqd
        // is put at slot 8, and bindings[8] is the second argument, cast to AppCompatSeekBar. z8h
        // at slot 1 is the first argument, cast to CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.z8h, 1);
        sViewsWithIds.put(R.id.osb, 2);
        sViewsWithIds.put(R.id.csx, 3);
        sViewsWithIds.put(R.id.v0q, 4);
        sViewsWithIds.put(R.id.sld, 5);
        sViewsWithIds.put(R.id.d2l, 6);
        sViewsWithIds.put(R.id.yu3, 7);
        sViewsWithIds.put(R.id.bqd, 8);
        sViewsWithIds.put(R.id.m0j, 9);
        sViewsWithIds.put(R.id.jc_, 10);
        sViewsWithIds.put(R.id.d2b, 11);
        sViewsWithIds.put(R.id.ziv, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The count of 13 covers the twelve mapped ids plus slot 0 for the root.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 13, null, sViewsWithIds));
    }
    private DetailPageBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order must match DetailPageBinding's constructor, not the slot order. A
        // cast to the wrong widget type fails with ClassCastException during construction.
        super(dataBindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that DataBindingMapper checked, before setRootTag links the root
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single-bit flag: 1 means a pass is pending and 0 means the views are bound.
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
