package app.net.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the clean flow's first page (R.layout.pny): its action text; it takes no variables. */
public class CounterBinding extends ActionLogger {
    @NonNull
    public final TextView actionText;

    public CounterBinding(@NonNull View root) {
        super(null, root);
        this.actionText = root.findViewById(R.id.clean_action);
    }
}
