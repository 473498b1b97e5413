/*
 * Inflates tools6_app_list, finds its title TextView and RecyclerView by id and lets callers set
 * the title; inflate is the entry point, and the binding's root is the new view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the system-information list (R.layout.tools6_app_list): its title and its rows. */
public class AppListBinding extends ActionLogger {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    public AppListBinding(@NonNull View root) {
        super(null, root);
        this.titleView = root.findViewById(R.id.app_list_title);
        this.recyclerView = root.findViewById(R.id.app_list_rows);
    }

    @NonNull
    public static AppListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout parameters, while attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.tools6_app_list, parent, false);
        // With attachToParent true but a null parent, the view stays detached and no error is
        // raised.
        if (attachToParent && parent != null) parent.addView(root);
        return new AppListBinding(root);
    }

    public void setTitle(@Nullable String title) {
        // A null title shows as empty text.
        titleView.setText(title);
    }
}
