package app.databinding.layout;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout f05: its root alone (the layout binds no views and takes no variables). */
public class F05Binding extends ActionLogger {
  public F05Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
