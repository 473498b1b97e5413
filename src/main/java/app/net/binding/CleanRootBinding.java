package app.net.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the clean flow's host (R.layout.nxb): the container of its pages; it takes no variables. */
public class CleanRootBinding extends ActionLogger {
    @NonNull
    public final FrameLayout container;

    public CleanRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.clean_container);
    }
}
