/*
 * Binds the three-text layout by child position rather than by id, handing the root's first three
 * children to TripleTextBinding in order.
 */
package app.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding of the three-text layout (R.layout.irr): its three text views, in order. */
public class TripleTextBindingImpl extends TripleTextBinding {

    public TripleTextBindingImpl(@NonNull View root) {
        // The root must be a ViewGroup whose children 0 to 2 are TextViews; otherwise a cast
        // throws. If the root has fewer children, getChildAt returns null for the missing
        // positions.
        super(null, root, 0, (TextView) ((ViewGroup) root).getChildAt(0),
                (TextView) ((ViewGroup) root).getChildAt(1), (TextView) ((ViewGroup) root).getChildAt(2));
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
