package app.net.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the clean flow's first page (R.layout.pny): its action text; it takes no variables. */
public class CounterBinding extends ActionLogger {
    @NonNull
    public final TextView actionText;

    public CounterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.actionText = root.findViewById(R.id.clean_action);
    }
}
