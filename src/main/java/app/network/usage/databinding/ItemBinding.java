/*
 * Binds the app-row layout by looking up its icon, label and size views once, when the binding is
 * built, and handing them to AppItemBinding. It accepts no layout variables and pushes nothing to
 * the views, so callers fill the views themselves.
 */
package app.network.usage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.apps.list.usage.databinding.AppItemBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of an app row (R.layout.vc_). */
public class ItemBinding extends AppItemBinding {

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.icon), root.findViewById(R.id.label), root.findViewById(R.id.size));
        // Clears the tag the layout left on the root before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Every variable id is refused, since the row declares no variables to bind.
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
