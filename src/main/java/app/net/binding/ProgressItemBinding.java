package app.net.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

import com.airbnb.lottie.LottieAnimationView;
import com.dlsj.mfwfyjl.R;

/** Binding of the clean flow's test page (R.layout.fog): its progress animation, size and counter texts; it takes no variables. */
public class ProgressItemBinding extends ActionLogger {
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView counterText;

    public ProgressItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.lottieView = root.findViewById(R.id.clean_lottie);
        this.sizeText = root.findViewById(R.id.clean_size);
        this.counterText = root.findViewById(R.id.clean_counter);
    }
}
