/*
 * Concrete binding for the header layout, built the same way as the feed item binding. mapBindings
 * fills four slots, with the root at 0 and the three ids in VIEW_IDS at 1 to 3, and these are
 * handed to BaseHeaderBinding. Binding state is a single dirtyFlags value: invalidateAll sets it
 * to 1 before requesting a rebind, and executeBindings resets it to 0.
 */
package app.ui.binding.feed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

public class HeaderItemBinding extends BaseHeaderBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(R.id.fx4, 2);
        VIEW_IDS.put(R.id.dpo, 3);
    }

    public HeaderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count of 4 is the three mapped ids plus the root at slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_IDS));
    }

    // mapBindings holds the layout's views, indexed as in VIEW_IDS (0 is the root)
    private HeaderItemBinding(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        // The arguments follow the base constructor's order, so fx4 comes from slot 2, dpo from
        // slot 3 and title from slot 1.
        super(bindingComponent, view, 0, (TextView) mapBindings[2], (ImageView) mapBindings[3], (TextView) mapBindings[1]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No field is observed, so a change is ignored and never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing the value, so no view is updated.
        return true;
    }
}
