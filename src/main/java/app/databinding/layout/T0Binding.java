package app.databinding.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout t_0: its root alone (the layout binds no views and takes no variables). */
public class T0Binding extends ActionLogger {
  public T0Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
