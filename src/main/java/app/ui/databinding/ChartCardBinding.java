package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.databinding.view.binding.ActionLogger;

import com.dlsj.mfwfyjl.R;

/** Binding of the speed-chart page's header card (in R.layout.awd): its close button; it takes no variables. */
public class ChartCardBinding extends ActionLogger {
    @NonNull
    public final TextView closeButton;

    public ChartCardBinding(@NonNull View root) {
        super(null, root);
        this.closeButton = root.findViewById(R.id.speed_chart_close);
    }
}
