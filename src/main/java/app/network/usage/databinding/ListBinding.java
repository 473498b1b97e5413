/*
 * Binds the apps-overview layout by looking up its status, size and offset text views once, at
 * construction, and handing them to AppOverviewBinding. With no variables and an empty
 * executeBindings, the binding never writes to these views; callers set their text.
 */
package app.network.usage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.apps.list.usage.databinding.AppOverviewBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of the apps overview (R.layout.yt). */
public class ListBinding extends AppOverviewBinding {

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.status_text), root.findViewById(R.id.size_text), root.findViewById(R.id.offset_text));
        // Drops the layout's own root tag so that setRootTag can store this binding there instead.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variable id is accepted; the overview layout has nothing to bind.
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
