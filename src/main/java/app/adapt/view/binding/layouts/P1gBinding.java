package app.adapt.view.binding.layouts;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout p1g: its root alone (the layout binds no views and takes no variables). */
public class P1gBinding extends ActionLogger {
  public P1gBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
