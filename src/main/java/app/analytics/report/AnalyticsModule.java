/*
 * Hand-written binding for the scrolling list layout: inflate builds the view tree, and the
 * constructor finds its RecyclerView and hands the root to the ActionLogger base with no binding
 * component.
 */
package app.analytics.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the paged list dialog (R.layout.tools6_scroll_list): its list. */
public class AnalyticsModule extends ActionLogger {
    @NonNull
    public final RecyclerView recyclerView;

    public AnalyticsModule(@NonNull View root) {
        super(null, root);
        this.recyclerView = root.findViewById(R.id.scroll_list_rows);
    }

    @NonNull
    public static AnalyticsModule inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added only when attaching is requested and a parent
        // exists.
        View root = inflater.inflate(R.layout.tools6_scroll_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new AnalyticsModule(root);
    }
}
