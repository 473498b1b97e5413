package app.databinding.layouts.bindings;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.view.binding.ActionLogger;

/** The binding of layout o9x: its root alone (the layout binds no views and takes no variables). */
public class LayoutCode14Binding extends ActionLogger {
  public LayoutCode14Binding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
