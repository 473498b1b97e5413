/*
 * Concrete binding for vh2 that finds the image and text views by ID and tracks one dirty flag.
 * The public constructor runs ViewDataBinding.mapBindings to fill a three-slot array and hands it
 * to the private constructor. That constructor casts the slots into the superclass fields, tags
 * the root, registers the binding on it and requests a first rebind. No variables or observable
 * fields are bound, so executeBindings only clears the flag.
 */
package app.ui.banner.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.crypto.strings.Base64DecryptKt;
import com.dlsj.mfwfyjl.R;

public class ImageTextItemBinding extends ImageTextBinding {
    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts at -1, so hasPendingBindings is true from construction. invalidateAll then sets it to
     * 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    @Override
    public void executeBindings() {
        // All access to dirtyFlags goes through this instance's lock, which keeps executeBindings,
        // invalidateAll and hasPendingBindings consistent with one another.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    static {
        includedLayouts = null;
        // Slot 0 is reserved for the root, so the two child IDs take slots 1 and 2, giving the
        // size 3 passed to mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.bsg, 1);
        viewIds.put(R.id.mqn, 2);
    }

    public ImageTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Slot 0 holds the root view, which must be a ConstraintLayout or this cast throws.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(Base64DecryptKt.decryptBase64(new byte[]{}, 0));
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }
}
