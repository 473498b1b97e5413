package app.databinding.view.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of a layout that binds no views and takes no variables: its root alone. */
public class AdConfig extends ActionLogger {
    public AdConfig(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
