package app.databinding.layout.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout ke1: its root alone (the layout binds no views and takes no variables). */
public class Ke1Binding extends ActionLogger {
  public Ke1Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
