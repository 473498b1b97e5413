package app.databinding.layout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout bqg: its root alone (the layout binds no views and takes no variables). */
public class BqgBinding extends ActionLogger {
  public BqgBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
