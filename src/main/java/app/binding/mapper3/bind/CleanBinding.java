package app.binding.mapper3.bind;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the clean summary (R.layout.j75): the used, total and percentage texts and the clean button; it takes no variables. */
public class CleanBinding extends ActionLogger {
    @NonNull
    public final TextView usedText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final View cleanButton;

    public CleanBinding(@NonNull View root) {
        super(null, root);
        this.usedText = root.findViewById(R.id.clean_used);
        this.totalText = root.findViewById(R.id.clean_total);
        this.percentText = root.findViewById(R.id.clean_percent);
        this.cleanButton = root.findViewById(R.id.clean_button);
    }
}
