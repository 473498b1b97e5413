package app.adapt.view.binding.layouts;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout wv5: its root alone (the layout binds no views and takes no variables). */
public class Wv5Binding extends ActionLogger {
  public Wv5Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
