/*
 * Concrete binding for the card item layout. The public constructor maps views out of the inflated
 * tree, and the private one hands them to the base class and keeps the root layout. One dirty-flag
 * word records whether a rebind is pending. Nothing is observed, since there are zero local
 * fields, so executeBindings only clears that flag.
 */
package app.databinding.card;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public class ItemCardBinding extends ItemBaseBinding {

    @Nullable
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    /**
     * Starts nonzero, so the binding already reports pending work before invalidateAll sets it to
     * 1. Zero means up to date.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        VIEW_INDEXES.put(R.id.bsg, 1);
        VIEW_INDEXES.put(R.id.mqn, 2);
    }

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. Slot 0 is the tagged root, and slots 1 and 2 hold
        // the views whose ids VIEW_INDEXES lists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_INDEXES));
    }

    // The mapped views must exist before the super constructor runs.
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatImageView) views[1], (AppCompatTextView) views[2]);
        this.rootLayout = (ConstraintLayout) views[0];
        // The layout tag is only needed while mapping. After it is cleared, the root is tagged
        // with this binding and invalidateAll schedules the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
