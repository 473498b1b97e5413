/*
 * Binding for a layout with no bound views and no variables. It only records itself on the root
 * view, and every ViewDataBinding hook returns false or does nothing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a layout that binds no views and takes no variables: its root alone. */
public class NizBinding extends ViewDataBinding {
    public NizBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Drops the inflater's layout tag, so the root ends up carrying only this binding, which
        // setRootTag sets next.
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
