/*
 * Binds launch_loading by hand: inflate inflates the layout, attaches it when asked, and
 * mapBindings collects the views whose ids appear in VIEWS_WITH_IDS into an array at their mapped
 * slots. The constructor reads slots 1 to 3 into the public fields. With no variables or
 * expressions, each data-binding hook does nothing.
 */
package app.main.launch.loading.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dlsj.mfwfyjl.R;

/** Binding of the loading screen (R.layout.launch_loading): its progress text and bar, and the background container. */
public class LoadingBinding extends ViewDataBinding {
    /**
     * Maps view ids to array slots 1 to 3; mapBindings is given size 4 so slot 3 is in range.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.container, 1);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 2);
        VIEWS_WITH_IDS.put(R.id.progress_text, 3);
    }

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;

    private LoadingBinding(View root, Object[] views) {
        super(null, root, 0);
        container = (FrameLayout) views[1];
        progressBar = (ProgressBar) views[2];
        progressText = (TextView) views[3];
        // Tags the root with this binding so data binding can find the binding from the view.
        setRootTag(root);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent with a null parent is then ignored rather than
        // failing.
        View root = inflater.inflate(R.layout.launch_loading, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new LoadingBinding(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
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
