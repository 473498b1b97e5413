/*
 * Concrete binding for the feed item layout. The public constructor has
 * ViewDataBinding.mapBindings collect nine views into slots 0 to 8 using VIEW_IDS, then passes
 * them on to BaseFeedItemBinding. It declares no variables or observed fields, so the binding
 * cycle only toggles dirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * clears it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package app.ui.binding.feed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dlsj.mfwfyjl.R;

public class FeedItemBinding extends BaseFeedItemBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Any non-zero value counts as pending. The constructor replaces the starting -1 with 1
     * through invalidateAll.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Each view id maps to its slot in the mapBindings array. Slot 0 holds the root, which is
        // why 9 is passed below for eight ids.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.hq, 1);
        VIEW_IDS.put(R.id.o9m, 2);
        VIEW_IDS.put(R.id.ouk, 3);
        VIEW_IDS.put(R.id.as4, 4);
        VIEW_IDS.put(R.id.uvr, 5);
        VIEW_IDS.put(R.id.lin, 6);
        VIEW_IDS.put(R.id.scp, 7);
        VIEW_IDS.put(R.id.c3c, 8);
    }

    public FeedItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    // mapBindings holds the layout's views, indexed as in VIEW_IDS (0 is the root)
    private FeedItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, 0, (TextView) mapBindings[8], (LinearLayout) mapBindings[6], (ConstraintLayout) mapBindings[3], (TextView) mapBindings[5],
                (RecyclerView) mapBindings[7], (TextView) mapBindings[2], (TextView) mapBindings[4], (ImageView) mapBindings[1]);
        this.rootLayout = (ConstraintLayout) mapBindings[0];
        // The root's layout tag is cleared, and then setRootTag(view) tags the root with this
        // binding.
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
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for every id and ignores the value, so setting any variable reports success
        // without changing a view.
        return true;
    }
}
