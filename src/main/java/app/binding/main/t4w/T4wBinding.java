/*
 * Concrete binding for the `t4w` layout. The public constructor collects views with `mapBindings`
 * into a five-slot array, where slot 0 is the root and slots 1–4 come from the ids in
 * `sViewsWithIds`. It then hands them to the private constructor, which passes the text views up,
 * clears the root layout's tag and invalidates the binding. `dirtyFlags` tracks pending work:
 * `invalidateAll` sets it to 1 and requests a rebind, `executeBindings` resets it to 0, and
 * `hasPendingBindings` reports whether it is non-zero. No variables or observed fields are
 * handled.
 */
package app.binding.main.t4w;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

public class T4wBinding extends T4wBaseBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts non-zero so the binding counts as pending, although the constructor sets it to 1
     * through `invalidateAll` anyway.
     */
    public long dirtyFlags = -1L;

    public T4wBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View roots) {
        // The count 5 is the root plus the four ids registered in `sViewsWithIds`; indexes beyond
        // 4 would not fit.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5,
                null, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private T4wBinding(DataBindingComponent bindingComponent, View roots, Object[] bindings) {
        // Argument order follows the array slots 3, 4, 2 and 1, so the first text view is `ngd`,
        // the second is `xga`, the third is `trk` and the fourth is `f3l`.
        super(bindingComponent, roots, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag has already been matched by the mapper at this point, so it is cleared
        // before `setRootTag` links the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, even though nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Slots 1–4 decide where each view lands in the array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f3l, 1);
        sViewsWithIds.put(R.id.trk, 2);
        sViewsWithIds.put(R.id.ngd, 3);
        sViewsWithIds.put(R.id.xga, 4);
    }

}
