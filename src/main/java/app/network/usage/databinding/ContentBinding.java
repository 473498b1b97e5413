/*
 * Hands the apps page's overview and list containers, found by id, to HostBinding; with no
 * variables, observed fields or pending bindings, executeBindings has nothing to run and the
 * binding only keeps those two views.
 */
package app.network.usage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.feature.network.usage.databinding.HostBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of the apps page (R.layout.ztw). */
public class ContentBinding extends HostBinding {

    public ContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.overview_container), root.findViewById(R.id.list_container));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false means no variable id is handled here, whatever its value.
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
