/*
 * Binds the toolbar layout. mapBindings walks the root's tree once and places the view whose id is
 * in VIEW_IDS into its slot, and that toolbar goes to ToolbarBinding. The layout takes no
 * variables, so every hook returns false or does nothing.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.dlsj.mfwfyjl.R;

/** The binding of the toolbar layout (k7d): its toolbar, with no variables. */
public class K7dBinding extends ToolbarBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The toolbar lands in slot 1 of the bindings array.
        VIEW_IDS.put(R.id.g9x, 1);
    }

    public K7dBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // An array of size 2 covers slots 0 and 1; there are no included layouts, so that argument
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private K7dBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        // Clears the layout tag before setRootTag stores this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
