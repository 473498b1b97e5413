/*
 * Binds one option row to an ItemDetails: inflate collects the icon and the two text views,
 * setItem stores the item and marks the binding dirty, and a later rebind runs executeBindings to
 * copy the item's icon, title and subtitle into them. The dirty flag is written on both sides
 * under the binding's own lock.
 */
package app.databinding.layouts.item;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ItemDetails;

import com.dlsj.mfwfyjl.R;

/** Binding of a row of the option list (R.layout.consent_item_option): the item's icon and title and subtitle. */
public class ItemOptionBinding extends ViewDataBinding {
    /**
     * Maps each view id to its index in the array that mapBindings fills; the size 4 passed there
     * makes room for indices 1 to 3.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.icon, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.subtitle, 3);
    }

    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView subtitle;
    @Nullable
    private ItemDetails mItem;
    private boolean dirty = true;

    private ItemOptionBinding(View root, Object[] views) {
        super(null, root, 0);
        icon = (ImageView) views[1];
        title = (TextView) views[2];
        subtitle = (TextView) views[3];
        setRootTag(root);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_item_option, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new ItemOptionBinding(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
    }

    public void setItem(@Nullable ItemDetails item) {
        mItem = item;
        // The views change only when the scheduled rebind runs, not during this call.
        invalidateAll();
    }

    @Nullable
    public ItemDetails getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mItem is read, so a setItem that arrives during this pass sets the
            // flag again and gets its own rebind.
            dirty = false;
        }
        ItemDetails item = mItem;
        // Resource 0 leaves the icon empty when no item is set.
        icon.setImageResource(item == null ? 0 : item.getCode());
        title.setText(item == null ? null : item.getTitle());
        subtitle.setText(item == null ? null : item.getSubtitle());
    }
}
