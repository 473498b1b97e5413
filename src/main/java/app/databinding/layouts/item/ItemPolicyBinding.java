/*
 * Binds one policy row to an IconItem in the same way as the option row: the icon and the single
 * text view are found through mapBindings, setItem stores the item and requests a rebind, and
 * executeBindings copies the item's icon resource and text into the views. No field of the item is
 * observed, so changing it in place does not refresh the row.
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

import app.ui.dialog2.IconItem;

import com.dlsj.mfwfyjl.R;

/** Binding of a row of the policy list (R.layout.consent_item_policy): the item's icon and text. */
public class ItemPolicyBinding extends ViewDataBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.icon, 1);
        VIEWS_WITH_IDS.put(R.id.text, 2);
    }

    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView text;
    @Nullable
    private IconItem mItem;
    private boolean dirty = true;

    private ItemPolicyBinding(View root, Object[] views) {
        // Zero observable fields, which is why onFieldChange reports no change.
        super(null, root, 0);
        icon = (ImageView) views[1];
        text = (TextView) views[2];
        setRootTag(root);
    }

    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_item_policy, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        // The count 3 covers indices up to 2, the highest in VIEWS_WITH_IDS.
        return new ItemPolicyBinding(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    public void setItem(@Nullable IconItem item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public IconItem getItem() {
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
            // Clearing the flag first means a setItem during this pass is not lost: it sets dirty
            // again and schedules another rebind.
            dirty = false;
        }
        IconItem item = mItem;
        icon.setImageResource(item == null ? 0 : item.getIcon());
        // A null item clears the text.
        text.setText(item == null ? null : item.getText());
    }
}
