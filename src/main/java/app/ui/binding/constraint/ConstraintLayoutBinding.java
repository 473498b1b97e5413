/*
 * Data binding for a ConstraintLayout root with four TextViews. The public constructor maps the
 * view tree once into five slots: slot 0 is the root and slots 1 to 4 come from VIEW_IDS. It hands
 * those TextViews to the base class. A single dirty flag tracks pending work: invalidateAll sets
 * it and asks for a rebind, and executeBindings clears it. No variables or observed fields are
 * bound.
 */
package app.ui.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

public class ConstraintLayoutBinding extends ConstraintLayoutBindingBase {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // These numbers index the bindings array. Slot 0 is left for the root, which is why
        // mapBindings is given size 5.
        VIEW_IDS.put(R.id.clt, 1);
        VIEW_IDS.put(R.id.hza, 2);
        VIEW_IDS.put(R.id.wc7, 3);
        VIEW_IDS.put(R.id.elh, 4);
    }
    @NonNull
    public final ConstraintLayout root;
    public long pendingFlags = -1L;

    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5,
            null, VIEW_IDS));
    }

    // 绑定结果只映射一次，再交给父类构造
    private ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // The base class receives slots 3, 4, 2 and 1 in that order, so renumbering VIEW_IDS
        // changes which TextView lands in each base field.
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1]);

        root = (ConstraintLayout) bindings[0];
        root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object state, int flags) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock makes hasPendingBindings report true until
            // executeBindings resets it to 0.
            pendingFlags = 1L;
        }
        requestRebind();
    }
}
