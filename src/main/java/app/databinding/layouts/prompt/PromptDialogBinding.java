/*
 * Wraps the prompt dialog's inflated root and finds its container, hint view and close button by
 * id once, at construction. It has no variables and no observables, so every binding hook is empty
 * and it reports no pending rebind.
 */
package app.databinding.layouts.prompt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

/** The binding of PromptDialogFragment's layout prompt_dialog: the page's container, its loading hint and the close button; it binds no variables. */
public class PromptDialogBinding extends ViewDataBinding {
    @NonNull
    public final ViewGroup container;

    @NonNull
    public final View hintView;

    @NonNull
    public final View closeButton;

    PromptDialogBinding(@NonNull View root) {
        super(null, root, 0);
        // Each view is looked up by id in the inflated tree, so the three ids must exist in
        // prompt_dialog for these fields to hold views.
        this.container = root.findViewById(R.id.container);
        this.hintView = root.findViewById(R.id.hint_view);
        this.closeButton = root.findViewById(R.id.close_button);
    }

    @NonNull
    public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so the parent only supplies layout params unless
        // attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PromptDialogBinding(root);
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
