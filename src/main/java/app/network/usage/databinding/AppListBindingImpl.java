/*
 * Passes the app list's recycler view, grant button and grant prompt, looked up by id, to
 * AdProvider's constructor; the overrides accept no variable and never report pending bindings, so
 * this binding does no work beyond holding those views.
 */
package app.network.usage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.apps.list.usage.databinding.AdProvider;

import com.dlsj.mfwfyjl.R;

/** Binding of the app list (R.layout.bn4). */
public class AppListBindingImpl extends AdProvider {

    public AppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.recycler_view), root.findViewById(R.id.grant_button), root.findViewById(R.id.grant_prompt));
        // root.setTag(null) clears whatever plain tag root carries, and setRootTag then links this
        // binding to root.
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
