package app.net.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the clean flow's host (R.layout.nxb): the container of its pages; it takes no variables. */
public class CleanRootBinding extends ActionLogger {
    @NonNull
    public final FrameLayout container;

    public CleanRootBinding(@NonNull View root) {
        super(null, root);
        this.container = root.findViewById(R.id.clean_container);
    }
}
