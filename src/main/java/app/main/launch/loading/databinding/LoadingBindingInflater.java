/*
 * Binds launch_loading_anim with no view fields, variables or expressions: inflate inflates the
 * layout, adds it to the parent only when asked and a parent exists, and the constructor tags the
 * root so the binding is tied to its view.
 */
package app.main.launch.loading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of the moving loading view (R.layout.launch_loading_anim) that some devices show on the loading screen. */
public class LoadingBindingInflater extends ViewDataBinding {

    private LoadingBindingInflater(View root) {
        super(null, root, 0);
        setRootTag(root);
    }

    @NonNull
    public static LoadingBindingInflater inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps the inflated view, not the parent, as
        // the binding's root.
        View root = inflater.inflate(R.layout.launch_loading_anim, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new LoadingBindingInflater(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // No variables exist, so every id is reported as not handled.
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
