/*
 * Binding for R.layout.activity_toolbar. It finds the included app bar and binds it through
 * ToolbarBinding.bindView, and finds the fragment container by id. There are no variables or
 * observed fields, so every binding hook returns false or does nothing.
 */
package app.ui.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ToolbarBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of the toolbar screen (R.layout.activity_toolbar): its app bar (the toolbar layout k7d, included) and the fragment container. */
public class LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final FrameLayout container;

    public LayoutBinding(@NonNull View root) {
        super(null, root, 0);
        // The root view of the include carries the id app_bar, and ToolbarBinding binds it as a
        // layout of its own.
        appBar = ToolbarBinding.bindView(root.findViewById(R.id.app_bar));
        container = root.findViewById(R.id.container);
        // Records this binding on the root so that DataBindingUtil.getBinding can find it.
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
