/*
 * Concrete binding for the dialog layout: the constructor maps the inflated view tree into an
 * array, takes the two FrameLayouts from it, tags the root and marks the binding dirty. It keeps
 * no variables or observed fields, so a binding pass only clears the dirty flag.
 */
package app.binding.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dlsj.mfwfyjl.R;

public class DialogBindingImpl extends DialogBinding {

    @Nullable
    public static final android.util.SparseIntArray VIEW_ID_INDEX = new android.util.SparseIntArray();

    static {
        // These ids map to slots in the array that mapBindings returns; slot 0 holds the root, so
        // the numbering starts at 1.
        VIEW_ID_INDEX.put(R.id.hb4, 1);
        VIEW_ID_INDEX.put(R.id.f50, 2);
    }

    @NonNull
    public final android.widget.FrameLayout rootFrame;

    /**
     * Starts with all bits set so a binding is pending even before the constructor's invalidateAll
     * sets it to 1.
     */
    public long dirtyFlags = -1L;

    public DialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 3 is the array size: the root plus the two id-mapped frames.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_ID_INDEX));
    }

    private DialogBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] viewParams) {
        // Slot 2 (R.id.f50) becomes containerFrame and slot 1 (R.id.hb4) goes to the inner-frame
        // parameter.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) viewParams[2], (android.widget.FrameLayout) viewParams[1]);

        this.rootFrame = (android.widget.FrameLayout) viewParams[0];
        this.rootFrame.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags that hasPendingBindings
            // reads.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, since this binding stores no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
